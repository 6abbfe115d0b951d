// Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type; android-all 15 lacks it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
