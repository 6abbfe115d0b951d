/*
 * Receives a loaded bitmap for a ViewPagerFullActivity and saves it in one of three ways chosen by
 * mode. Mode 0 derives a file name from the url and saves the bitmap through WallpaperDownloader
 * with the 4K label. Mode 1 hands the url, bitmap and current item's name to an ImageSaveTask on a
 * new single-thread executor. Other modes save under the current item's name, passing the url as
 * the fourth argument. Modes 1 and 2 skip closing activities and add one to the download_count
 * preference.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import callbacks.ResultCallback;
import imaging.ImageLoadTarget;
import views.InsetsListener;
import wallpaper.ads.ImageSaveTask;
import wallpaper.ads.WallpaperDownloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WallpaperDownloadTarget extends ImageLoadTarget {
    public final ViewPagerFullActivity activity;
    public final int mode;
    /**
     * In mode 0 the file name is derived from this; the other modes pass it through.
     */
    public final String url;

    public WallpaperDownloadTarget(ViewPagerFullActivity viewPagerFullActivity, String str, int mode) {
        this.mode = mode;
        this.activity = viewPagerFullActivity;
        this.url = str;
    }

    private final void onFileSaveCleared(Drawable drawable) {
    }

    private final void onTaskSaveCleared(Drawable drawable) {
    }

    private final void onQualitySaveCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // No mode releases or changes anything when the load is cleared.
        int mode = this.mode;
    }

    @Override
    public final void onResourceReady(Object obj) {
        String url = this.url;
        ViewPagerFullActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                String fileName;
                try {
                    // This keeps the text after the last slash, or the whole url if
                    // there is none. Example: "a/b/pic" gives "pic".
                    String substring = url.substring(url.lastIndexOf('/') + 1);
                    // A name that already ends in .jpg or .png keeps its extension, and anything
                    // else gets .jpg appended: "pic" gives "pic.jpg", and "pic.webp" gives
                    // "pic.webp.jpg".
                    if (substring.endsWith(".jpg") || substring.endsWith(".png")) {
                        fileName = substring;
                    } else {
                        fileName = substring.concat(".jpg");
                    }
                } catch (Exception e) {
                    // A null url makes lastIndexOf throw; the catch then falls back to a
                    // timestamped name made of wallpaper_, the current milliseconds and .jpg.
                    fileName = "wallpaper_" + System.currentTimeMillis() + ".jpg";
                }
                WallpaperDownloader.saveBitmap(activity, bitmap, fileName, "4K", new ResultCallback(5, this));
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    String fileName = (String) activity.wallpapers.get(activity.viewPager.getCurrentItem());
                    String folder = WallpaperDownloader.saveFolder;
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new ImageSaveTask(this.url, bitmap, fileName, activity, executor));
                    // The count rises as soon as the save task is handed off, not when the save
                    // finishes.
                    int count = activity.prefs.getInt("download_count", 0);
                    // apply writes the preference in the background, but the new value reads back
                    // at once from the same SharedPreferences.
                    activity.prefs.edit().putInt("download_count", count + 1).apply();
                }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    WallpaperDownloader.saveBitmap(activity, bitmap, (String) activity.wallpapers.get(activity.viewPager.getCurrentItem()), url, new InsetsListener(6));
                    int count = activity.prefs.getInt("download_count", 0);
                    activity.prefs.edit().putInt("download_count", count + 1).apply();
                }
                return;
            }
        }
    }
}
