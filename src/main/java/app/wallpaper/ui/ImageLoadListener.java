package app.wallpaper.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Holds the view holder whose thumbnail request it is attached to in WallpaperAdapter2, and hides
 * its loading animation once the thumbnail loads or fails.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final WallpaperViewHolder holder;

    public ImageLoadListener(WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.loadingAnimation.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.loadingAnimation.setVisibility(View.GONE);
        return false;
    }
}
