package wallpaper.ads;

/**
 * One online wallpaper; two items with the same URL are the same wallpaper.
 */
public final class WallpaperItem {
    public final String url;
    public boolean favorite;

    public WallpaperItem(String url, boolean favorite) {
        this.url = url;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WallpaperItem && url.equals(((WallpaperItem) obj).url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }
}
