/*
 * Decodes an image file and sets it as the system wallpaper for the given flags. It should run off
 * the main thread, because decoding and setBitmap both block. Each failure posts an error toast
 * task to the main looper, since toasts need the UI thread.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class BitmapWallpaperSetter implements Runnable {
   public final String imagePath;
   public final WallpaperManager wallpaperManager;
   public final int flags;
   public final Context context;

   public BitmapWallpaperSetter(String imagePath, WallpaperManager wallpaperManager, int flags, Context context) {
      this.imagePath = imagePath;
      this.wallpaperManager = wallpaperManager;
      this.flags = flags;
      this.context = context;
   }

   @Override
   public final void run() {
      try {
         Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
         if (bitmap != null && !bitmap.isRecycled()) {
            // A null crop hint uses the whole image, and true allows backup. The flags follow
            // WallpaperManager: 1 is the home screen, 2 the lock screen, and 3 both.
            this.wallpaperManager.setBitmap(bitmap, null, true, this.flags);
            // The bitmap was decoded here and no reference to it is kept, so recycling frees its
            // pixel memory right away.
            bitmap.recycle();
         } else {
            (new Handler(Looper.getMainLooper())).post(new UiMessageTask(this.context, 0));
         }
      } catch (IOException e) {
         (new Handler(Looper.getMainLooper())).post(new UiMessageTask(this.context, 1));
      }

   }
}
