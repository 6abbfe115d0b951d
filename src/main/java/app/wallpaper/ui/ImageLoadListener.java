package app.wallpaper.ui;

/**
 * Holds the view holder whose thumbnail request it is attached to in WallpaperAdapter2.
 */
public final class ImageLoadListener {

    public final WallpaperViewHolder holder;

    public ImageLoadListener(WallpaperViewHolder holder) {
        this.holder = holder;
    }
}
