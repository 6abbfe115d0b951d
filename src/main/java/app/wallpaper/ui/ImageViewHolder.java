package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerHolder;

/**
 * image stays null until WallpaperAdapter assigns it after construction.
 */
public final class ImageViewHolder extends RecyclerHolder {
    public ImageView image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
