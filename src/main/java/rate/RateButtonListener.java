/*
 * Dialog click listener whose kind, not the clicked button, decides the action: it records a
 * remind time, or opens the store and turns the prompt off.
 */
package rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

import pager.PageTransformer;
import prefs.RatePreferences;

/**
 * Rating prompt buttons: kind 0 (rate) opens the store page and stops the prompt, 1 (later)
 * stores the remind time, 2 (no) stops the prompt.
 */
public final class RateButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final PageTransformer listener;

    /**
     * Kind is fixed at 0 (rate) and the prompt's listener is kept.
     */
    public RateButtonListener(PageTransformer listener, Context context) {
        this.kind = 0;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Any kind, with no listener.
     */
    public RateButtonListener(Context context, int kind) {
        this.kind = kind;
        this.listener = null;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored; the action comes from kind.
        if (kind == 1) {
            // Stores the click time in milliseconds since the epoch and returns before the prompt
            // is switched off, so it can appear again.
            RatePreferences.get(context).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
            return;
        }
        if (kind == 0) {
            Uri market = Uri.parse("market://details?id=" + context.getPackageName());
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, market));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
        // Reached for every kind except 1, so both rate and no stop the prompt; apply writes in
        // the background.
        RatePreferences.get(context).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
