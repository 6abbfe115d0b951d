/*
 * Animator listener that removes the given view from the fragment's root layout when the animation
 * ends.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import fragments.WallpaperFragment;

/**
 * Kind 2: removes the flying copy of a favourited image once it has landed.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final WallpaperFragment fragment;
    public final int kind;
    public final View view;

    public AnimatorCallback(WallpaperFragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also follows cancel(), so the copy is removed even when the animation is
        // cut short; rootLayout must already be set by onCreateView.
        fragment.rootLayout.removeView(view);
    }
}
