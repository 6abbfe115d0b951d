package wallpaper.ads;

import android.net.Uri;

/**
 * Receives the result of a save: the image Uri and whether it succeeded.
 */
public interface ImageSaveListener {
    void onImageSaved(Uri imageUri, boolean isSuccess);
}
