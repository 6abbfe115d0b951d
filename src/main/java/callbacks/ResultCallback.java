package callbacks;

import android.net.Uri;
import android.util.Log;

import wallpaper.ads.ImageSaveListener;

/**
 * Save result of a direct download: kind 3 from BitmapLoadTarget, kind 5 from
 * WallpaperDownloadTarget; the result is logged.
 */
public final class ResultCallback implements ImageSaveListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Uri imageUri, boolean isSuccess) {
        Log.d("ImageFunctions", "Download " + kind + " saved " + imageUri + ": " + isSuccess);
    }
}
