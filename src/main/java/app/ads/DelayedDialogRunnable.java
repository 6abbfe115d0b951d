/*
 * Opens the wallpaper-setting dialog on a ViewPagerFullActivity after a short pause. Mode 0 only
 * reposts itself as mode 1 on the main looper with a 700 ms delay. Mode 1 runs only if the
 * activity is still alive: it hides the host's loading view, inflates the dialog and animates its
 * card in. It then wires the home, lock and both rows to WallpaperSetClickListener, with a
 * press-scale touch effect on each. The CachedBitmapTarget's host is cast to
 * ViewPagerFullActivity, so the host must be that screen.
 */
package app.ads;

import com.WelvaNex.S23UltraWallpapers.R;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public final class DelayedDialogRunnable implements Runnable {
    /**
     * 0 schedules the delayed step; any other value builds the dialog.
     */
    public final int mode;
    public final CachedBitmapTarget host;
    public final Activity activity;
    public final Context context;
    /**
     * Passed unchanged to each row's click listener.
     */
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
                // The new runnable copies every field, so the delayed step sees the same target,
                // activity, context and url.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedDialogRunnable(host, this.activity, this.context, this.url, 1), 700L);
                return;
            }
            default: {
                CachedBitmapTarget host = this.host;
                Activity activity = this.activity;
                // After the 700 ms wait the activity may already be closing; showing a dialog on a
                // finished activity fails, so the whole step is skipped then.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    ViewPagerFullActivity pagerActivity = (ViewPagerFullActivity) host.host;
                    // The loading view is hidden before the dialog shows.
                    pagerActivity.loadingLayout.setVisibility(View.GONE);
                    Context context = this.context;
                    // Inflated with no parent, so the dialog builder takes over its layout.
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.set_wallpaper_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(dialogView);
                    CardView card = (CardView) dialogView.findViewById(R.id.setCard);
                    LinearLayout homeOption = (LinearLayout) dialogView.findViewById(R.id.setHome);
                    LinearLayout lockOption = (LinearLayout) dialogView.findViewById(R.id.setLock);
                    LinearLayout bothOption = (LinearLayout) dialogView.findViewById(R.id.setBoth);
                    LinearLayout optionsLayout = (LinearLayout) dialogView.findViewById(R.id.setOptions);
                    LinearLayout progressLayout = (LinearLayout) dialogView.findViewById(R.id.setProgress);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    // Stops with a NullPointerException if the created dialog has no window,
                    // before the background is set.
                    Objects.requireNonNull(window);
                    // A transparent background lets the card's own shape show without the default
                    // dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is shown before animating, so the card is attached when its
                    // animation starts.
                    dialog.show();
                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    AnimatorSet animation = ViewAnimations.scaleFadeIn(card);
                    // Duration and interpolator are applied, and the set started, only when the
                    // returned set is not already running.
                    if (!animation.isRunning()) {
                        animation.setDuration(400L);
                        animation.setInterpolator(interpolator);
                        animation.start();
                    }
                    String url = this.url;
                    // Each row passes its own target (1, 2 or 3); mode 1 routes the listener to
                    // the ViewPagerFullActivity path, which toggles the options and progress rows.
                    homeOption.setOnClickListener(new WallpaperSetClickListener(pagerActivity, dialog, optionsLayout, context, progressLayout, url, 1, 1));
                    lockOption.setOnClickListener(new WallpaperSetClickListener(pagerActivity, dialog, optionsLayout, context, progressLayout, url, 2, 1));
                    bothOption.setOnClickListener(new WallpaperSetClickListener(pagerActivity, dialog, optionsLayout, context, progressLayout, url, 3, 1));
                    // ScaleTouchListener shrinks each row to 95% on press and restores it on
                    // release; it returns false, so the row's click listener still fires.
                    homeOption.setOnTouchListener(new ScaleTouchListener(2));
                    lockOption.setOnTouchListener(new ScaleTouchListener(2));
                    bothOption.setOnTouchListener(new ScaleTouchListener(2));
                }
                return;
            }
        }
    }
}
