/*
 * Handles a tap on one set-wallpaper option in a dialog. Both modes lock the dialog against
 * cancelling and swap the options row for the progress row. Two seconds later they post an
 * AdThenApplyTask on the main looper with the WallpaperManager, url and chosen target. Mode 0
 * casts the host to FullscreenActivityOnline and tags the task 0; any other mode casts it to
 * ViewPagerFullActivity and tags it 1. The host type must match the mode, or the cast throws.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import androidx.appcompat.app.AlertDialog;
import base.BaseWallpaperActivity;

public final class WallpaperSetClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseWallpaperActivity host;
    /**
     * Which wallpaper to set, passed as given; DelayedDialogRunnable uses 1 for the home row, 2
     * for lock and 3 for both.
     */
    public final int wallpaperTarget;
    public final AlertDialog dialog;
    public final LinearLayout optionsLayout;
    public final Context context;
    public final LinearLayout progressLayout;
    public final String url;

    public WallpaperSetClickListener(BaseWallpaperActivity baseWallpaperActivity, AlertDialog appDialog, LinearLayout linearLayout, Context context, LinearLayout progressLayout, String str, int wallpaperTarget, int mode) {
        this.mode = mode;
        this.host = baseWallpaperActivity;
        this.dialog = appDialog;
        this.optionsLayout = linearLayout;
        this.context = context;
        this.progressLayout = progressLayout;
        this.url = str;
        this.wallpaperTarget = wallpaperTarget;
    }

    @Override
    public final void onClick(View view) {
        View optionsView = this.optionsLayout;
        BaseWallpaperActivity baseWallpaperActivity = this.host;
        switch (this.mode) {
            case 0: {
                FullscreenActivityOnline online = (FullscreenActivityOnline) baseWallpaperActivity;
                AlertDialog dialog = this.dialog;
                // Not cancelable, so back or an outside tap cannot close the dialog while the
                // delayed task is pending.
                dialog.setCancelable(false);
                // Options hidden and progress shown while waiting.
                optionsView.setVisibility(View.GONE);
                Context context = this.context;
                // The WallpaperManager is obtained through the application context, so it is not
                // tied to the dialog's context.
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                LinearLayout linearLayout = this.progressLayout;
                linearLayout.setVisibility(View.VISIBLE);
                // The progress row stays visible for the 2000 ms delay; the task receives that row
                // and the dialog along with the target.
                new Handler(Looper.getMainLooper()).postDelayed(new AdThenApplyTask(online, linearLayout, context, dialog, wallpaperManager, this.url, this.wallpaperTarget, 0), 2000L);
                return;
            }
            default: {
                ViewPagerFullActivity pagerActivity = (ViewPagerFullActivity) baseWallpaperActivity;
                AlertDialog dialog = this.dialog;
                dialog.setCancelable(false);
                optionsView.setVisibility(View.GONE);
                Context context = this.context;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                LinearLayout linearLayout = this.progressLayout;
                linearLayout.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new AdThenApplyTask(pagerActivity, linearLayout, context, dialog, wallpaperManager, this.url, this.wallpaperTarget, 1), 2000L);
                return;
            }
        }
    }
}
