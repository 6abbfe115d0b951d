/*
 * Callback receiving the saved image's Uri and whether saving succeeded.
 */
package wallpaper.ads;

import android.net.Uri;

public interface ImageSaveListener {
    void onComplete(Uri imageUri, boolean isSuccess);
}
