/*
 * Runs when a press animation ends. In modes 0 to 3 it plays the reverse animation on the same
 * view and then starts an ItemAction for the item. In mode 4 it delivers a value to a
 * ResultHolder's callback instead. The mode chooses both how the target is cast and which step is
 * taken.
 */
package app.wallpaper.ui;

import android.view.View;

import java.io.Serializable;

import actions.ItemAction;
import androidx.recyclerview.widget.RecyclerView;
import results.ResultHolder;

public final class AnimationEndRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;
    public final Object view;

    /**
     * Always uses mode 4, so run passes the position and value straight to
     * holder.callback.onResult.
     */
    public AnimationEndRunnable(ResultHolder holder, int position, Serializable value) {
        this.mode = 4;
        this.target = holder;
        this.position = position;
        this.view = value;
    }

    @Override
    public final void run() {
        // Mode 0 undoes the 10 degree rotation from AnimatedClickListener in 100 ms, and modes 1
        // to 3 return the scale to 1.0 in 150 ms. Each then starts ItemAction with a code two
        // higher than the mode, for example mode 1 gives code 3.
        switch (this.mode) {
            case 0:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.target;
                ((View) this.view).animate().rotationY(0f).setDuration(100).withEndAction(new ItemAction(this.position, 2, wallpaperAdapter)).start();
                break;
            case 1:
                WallpaperAdapter2 wallpaperAdapter2 = (WallpaperAdapter2) this.target;
                ((View) this.view).animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).withEndAction(new ItemAction(this.position, 3, wallpaperAdapter2)).start();
                break;
            case 2:
                AssetGridAdapter assetGridAdapter = (AssetGridAdapter) this.target;
                ((View) this.view).animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).withEndAction(new ItemAction(this.position, 4, assetGridAdapter)).start();
                break;
            case 3:
                AssetGridAdapter assetGridAdapter2 = (AssetGridAdapter) this.target;
                ((View) this.view).animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).withEndAction(new ItemAction(this.position, 5, assetGridAdapter2)).start();
                break;
            default:
                ((ResultHolder) this.target).callback.onResult(this.position, (Serializable) this.view);
                break;
        }
    }

    /**
     * Used by AnimatedClickListener; the view must be the animated item view, since modes 0 to 3
     * cast it back to View.
     */
    public AnimationEndRunnable(RecyclerView.Adapter target, View view, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.position = position;
    }
}
