/*
 * One click handler serves three unrelated uses, chosen by type, and casts target and extra to
 * what that use needs. For types 0 and 1, target is the GoToContent screen and extra is the Dialog
 * that holds the button. For any other type, target is a WallpaperAdapter and extra is the clicked
 * item's ImageViewHolder. Objects of other classes fail with ClassCastException on click.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import app.wallpaper.ui.BackgroundTask;
import app.wallpaper.ui.ImageViewHolder;
import app.wallpaper.ui.WallpaperAdapter;

public final class DialogActionListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int type;

    public DialogActionListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // type 0: close dialog and finish, type 1: close dialog and open the store page, else: animate the clicked item
        switch (this.type) {
            case 0:
                Activity activity = (GoToContent) target;
                ((Dialog) extra).dismiss();
                activity.finish();
                return;
            case 1:
                Context context = (GoToContent) target;
                ((Dialog) extra).dismiss();
                // The market scheme targets the Play Store app, and the URI ends in the package
                // name, so package a.b gives id=a.b. If nothing handles it, the same path on the
                // Play web site is tried, and if that fails too a long toast is shown.
                Uri parse = Uri.parse("market://details?id=" + context.getPackageName());
                Intent addFlags = new Intent("android.intent.action.VIEW", parse).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(addFlags);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    Intent addFlags2 = new Intent("android.intent.action.VIEW", parse2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(addFlags2);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(context, "No application available to open the Play Store link.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            default:
                // Pops the item to 110% size over 150 ms with an overshoot. As the animation's end
                // action, it then runs a BackgroundTask of kind 0 with the same adapter, view and
                // holder.
                view.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new OvershootInterpolator()).setDuration(150).withEndAction(new BackgroundTask((WallpaperAdapter) target, view, (ImageViewHolder) extra, 0)).start();
                return;
        }
    }
}
