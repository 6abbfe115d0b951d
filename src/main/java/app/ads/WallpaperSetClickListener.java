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

/**
 * Option row click in the set-wallpaper dialog; mode 0 needs a FullscreenActivityOnline host, any
 * other mode a ViewPagerFullActivity, or the cast fails.
 */
public final class WallpaperSetClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseWallpaperActivity host;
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
                int i = FullscreenActivityOnline.DEFAULT_VALUE;
                FullscreenActivityOnline online = (FullscreenActivityOnline) baseWallpaperActivity;
                online.getClass();
                AlertDialog dialog = this.dialog;
                // Made non-cancelable before the work starts so it cannot be dismissed partway
                // through.
                dialog.setCancelable(false);
                // Options hidden and progress shown (8 is GONE, 0 VISIBLE) while waiting.
                optionsView.setVisibility(8);
                Context context = this.context;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                LinearLayout linearLayout = this.progressLayout;
                linearLayout.setVisibility(0);
                // After 2 s on the main thread AdThenApplyTask takes over with the target; nothing
                // here restores the dialog.
                new Handler(Looper.getMainLooper()).postDelayed(new AdThenApplyTask(online, linearLayout, context, dialog, wallpaperManager, this.url, this.wallpaperTarget, 0), 2000L);
                return;
            }
            default: {
                int i = ViewPagerFullActivity.NONE;
                ViewPagerFullActivity pagerActivity = (ViewPagerFullActivity) baseWallpaperActivity;
                pagerActivity.getClass();
                AlertDialog dialog = this.dialog;
                dialog.setCancelable(false);
                optionsView.setVisibility(8);
                Context context = this.context;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                LinearLayout linearLayout = this.progressLayout;
                linearLayout.setVisibility(0);
                // Same flow as mode 0, with the task told to use its ViewPagerFullActivity path.
                new Handler(Looper.getMainLooper()).postDelayed(new AdThenApplyTask(pagerActivity, linearLayout, context, dialog, wallpaperManager, this.url, this.wallpaperTarget, 1), 2000L);
                return;
            }
        }
    }
}
