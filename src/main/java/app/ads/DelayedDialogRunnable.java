package app.ads;

import com.WelvaNex.S23UltraWallpapers.R;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import views.ViewAnimations;
import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

/**
 * Two-step runnable: mode 0 reposts itself as mode 1 after 700 ms; mode 1 shows the set-wallpaper
 * dialog.
 */
public final class DelayedDialogRunnable implements Runnable {
    public final int mode;
    public final CachedBitmapTarget host;
    public final Activity activity;
    public final Context context;
    public final String url;

    public DelayedDialogRunnable(CachedBitmapTarget cachedBitmapTarget, Activity activity, Context context, String str, int mode) {
        this.mode = mode;
        this.host = cachedBitmapTarget;
        this.activity = activity;
        this.context = context;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CachedBitmapTarget host = this.host;
                host.getClass();
                // Posted to the main looper, so mode 1's view work runs on the UI thread whichever
                // thread ran mode 0.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedDialogRunnable(host, this.activity, this.context, this.url, 1), 700L);
                return;
            }
            default: {
                CachedBitmapTarget host = this.host;
                host.getClass();
                Activity activity = this.activity;
                // The activity may have closed during the delay; the dialog appears only while it
                // is still alive.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    // The host's host must be a ViewPagerFullActivity or this cast fails.
                    ViewPagerFullActivity pagerActivity = (ViewPagerFullActivity) host.host;
                    // 8 is View.GONE: the loading view is hidden before the dialog shows.
                    pagerActivity.loadingLayout.setVisibility(8);
                    Context context = this.context;
                    View setSettingsDialog = LayoutInflater.from(context).inflate(R.layout.set_wallpaper_dialog, null);
                    AlertDialog.Builder setSettings = new AlertDialog.Builder(context);
                    setSettings.setView(setSettingsDialog);
                    CardView setSettings2 = (CardView) setSettingsDialog.findViewById(R.id.setCard);
                    LinearLayout setSettings3 = (LinearLayout) setSettingsDialog.findViewById(R.id.setHome);
                    LinearLayout setSettings4 = (LinearLayout) setSettingsDialog.findViewById(R.id.setLock);
                    LinearLayout setSettings5 = (LinearLayout) setSettingsDialog.findViewById(R.id.setBoth);
                    LinearLayout setSettings6 = (LinearLayout) setSettingsDialog.findViewById(R.id.setOptions);
                    LinearLayout setSettings7 = (LinearLayout) setSettingsDialog.findViewById(R.id.setProgress);
                    AlertDialog setSettings8 = setSettings.create();
                    Window window = setSettings8.getWindow();
                    // A null window stops here with an exception before show().
                    Objects.requireNonNull(window);
                    // Transparent window background so only the inflated card is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    setSettings8.show();
                    AccelerateDecelerateInterpolator setSettings9 = new AccelerateDecelerateInterpolator();
                    AnimatorSet setSettings10 = ViewAnimations.scaleFadeIn(setSettings2);
                    // Started only when not already running, so a running set is not restarted.
                    if (!setSettings10.isRunning()) {
                        setSettings10.setDuration(400L);
                        setSettings10.setInterpolator(setSettings9);
                        setSettings10.start();
                    }
                    String url = this.url;
                    // Each row passes its own target (1, 2 or 3); mode 1 routes the listener to
                    // the ViewPagerFullActivity path, which toggles rows 6 and 7.
                    setSettings3.setOnClickListener(new WallpaperSetClickListener(pagerActivity, setSettings8, setSettings6, context, setSettings7, url, 1, 1));
                    setSettings4.setOnClickListener(new WallpaperSetClickListener(pagerActivity, setSettings8, setSettings6, context, setSettings7, url, 2, 1));
                    setSettings5.setOnClickListener(new WallpaperSetClickListener(pagerActivity, setSettings8, setSettings6, context, setSettings7, url, 3, 1));
                    // Press-scale feedback goes to the three option rows only.
                    setSettings3.setOnTouchListener(new ScaleTouchListener(2));
                    setSettings4.setOnTouchListener(new ScaleTouchListener(2));
                    setSettings5.setOnTouchListener(new ScaleTouchListener(2));
                }
                return;
            }
        }
    }
}
