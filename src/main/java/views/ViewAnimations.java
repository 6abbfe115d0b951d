package views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The app's scale-and-fade-in animation.
 */
public final class ViewAnimations {

    /**
     * Scales the view up from 80% and fades it in; callers set the duration and start it.
     */
    public static AnimatorSet scaleFadeIn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return set;
    }
}
