package wallpaper.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

/**
 * Saves downloads into Pictures/S23SeriesWallpapersDownloads.
 */
public final class WallpaperDownloader {
    public static final String saveFolder = "S23SeriesWallpapersDownloads";
    public static final String saveDirectory = Environment.getExternalStorageDirectory() + "/"
            + Environment.DIRECTORY_PICTURES + "/" + saveFolder;

    /**
     * Scales the bitmap to the label's size: "4K" 2160x3840, "QHD+" 1440x3120, "FULL HD+"
     * 1080x2400; any other label keeps it as it is.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap, String label) {
        if ("4K".equalsIgnoreCase(label)) {
            return Bitmap.createScaledBitmap(bitmap, 2160, 3840, true);
        } else if ("QHD+".equalsIgnoreCase(label)) {
            return Bitmap.createScaledBitmap(bitmap, 1440, 3120, true);
        } else if ("FULL HD+".equalsIgnoreCase(label)) {
            return Bitmap.createScaledBitmap(bitmap, 1080, 2400, true);
        }
        return bitmap;
    }

    /**
     * Saves off the UI thread: into MediaStore from API 29, else as a file in saveDirectory.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, String name, String label, ImageSaveListener listener) {
        int mode = Build.VERSION.SDK_INT >= 29 ? 1 : 0;
        new Thread(new ImageSaveTask(bitmap, label, name, activity, listener, mode)).start();
    }
}
