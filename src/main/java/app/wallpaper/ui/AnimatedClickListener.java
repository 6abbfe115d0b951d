/*
 * Starts a short press animation on a tapped list item and hands its end to an
 * AnimationEndRunnable, which plays the reverse animation. The type picks both the adapter class
 * the target is cast to and the animation. Type 0 gets a 10 degree Y rotation over 100 ms, and
 * every other type gets an overshooting 1.1x scale over 150 ms. The position is passed on
 * unchanged, so the follow-up action knows which item was tapped.
 */
package app.wallpaper.ui;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/** Plays a short press animation on a list item; the type selects the adapter and the animation. */
public final class AnimatedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target must be of the adapter class that branch casts to,
     * or the cast fails.
     */
    public final int type;
    public final RecyclerView.Adapter target;
    public final int position;

    public AnimatedClickListener(RecyclerView.Adapter target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.target;
                view.animate().rotationY(10f).setDuration(100).withEndAction(new AnimationEndRunnable(wallpaperAdapter, view, this.position, 0)).start();
                break;
            case 1:
                WallpaperAdapter2 wallpaperAdapter2 = (WallpaperAdapter2) this.target;
                view.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new OvershootInterpolator()).setDuration(150).withEndAction(new AnimationEndRunnable(wallpaperAdapter2, view, this.position, 1)).start();
                break;
            case 2:
                AssetGridAdapter assetGridAdapter = (AssetGridAdapter) this.target;
                view.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new OvershootInterpolator()).setDuration(150).withEndAction(new AnimationEndRunnable(assetGridAdapter, view, this.position, 2)).start();
                break;
            // Any type other than 0 to 2 behaves like type 2 but passes mode 3 on, so the end
            // runnable takes its own branch.
            default:
                AssetGridAdapter assetGridAdapter2 = (AssetGridAdapter) this.target;
                view.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new OvershootInterpolator()).setDuration(150).withEndAction(new AnimationEndRunnable(assetGridAdapter2, view, this.position, 3)).start();
                break;
        }
    }
}
