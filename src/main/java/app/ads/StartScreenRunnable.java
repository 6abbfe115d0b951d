/*
 * Drives the start screen of an ActivityStart. Mode 0 wiggles the title image, rotating it through
 * a damped sequence of angles over one second. Any other mode opens GoToContent with a fade-in and
 * closes the start screen.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.ActivityStart;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;

public final class StartScreenRunnable implements Runnable {
    public final int mode;
    public final ActivityStart activity;

    public StartScreenRunnable(ActivityStart activityStart, int mode) {
        this.mode = mode;
        this.activity = activityStart;
    }

    @Override
    public final void run() {
        ActivityStart activity = this.activity;
        switch (this.mode) {
            case 0: {
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                ImageView titleView = activity.titleImage;
                AnimatorSet animatorSet = new AnimatorSet();
                // Angles are in degrees: swings of 10, then 6, then 3 each way before returning to
                // 0, so the swing shrinks and ends level.
                animatorSet.playTogether(ObjectAnimator.ofFloat(titleView, "rotation", new float[]{0.0f, 10.0f, -10.0f, 6.0f, -6.0f, 3.0f, -3.0f, 0.0f}));
                if (!animatorSet.isRunning()) {
                    animatorSet.setDuration(1000L);
                    animatorSet.setInterpolator(accelerateDecelerateInterpolator);
                    animatorSet.start();
                    return;
                }
                return;
            }
            default: {
                // Starting the next screen before finishing keeps the transition smooth; finishing
                // removes the start screen from the back stack, so back does not return to it.
                activity.startActivity(new Intent(activity, GoToContent.class));
                activity.overridePendingTransition(R.anim.anime_fadein, R.anim.stay);
                activity.finish();
                return;
            }
        }
    }
}
