package app.wallpapers;

import fragments.WallpaperFragment;

/**
 * The online page that a WallpaperAdapter2 reports previews and favourites to.
 */
public final class WallpaperListHost {
    public final WallpaperFragment fragment;

    public WallpaperListHost(WallpaperFragment fragment) {
        this.fragment = fragment;
    }
}
