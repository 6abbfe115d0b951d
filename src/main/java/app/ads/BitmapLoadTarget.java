/*
 * Receives a decoded bitmap from the image loader and passes it to WallpaperDownloader.saveBitmap.
 * Mode 0 saves it under a file name taken from the current page's URL and increments the stored
 * download counter. Any other mode saves it under imagePath with the label "4K" and a
 * ResultCallback. The placeholder, error and cleared hooks do nothing.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;

import wallpaper.ads.WallpaperDownloader;
import callbacks.ResultCallback;
import views.InsetsListener;
import imaging.ImageLoadTarget;

public final class BitmapLoadTarget extends ImageLoadTarget {
   public final int mode;
   public final FullscreenActivityOnline activity;
   public final String imagePath;

   public BitmapLoadTarget(FullscreenActivityOnline activity, String imagePath, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.imagePath = imagePath;
   }

   private final void showPlaceholder(Drawable drawable) {
   }

   private final void showErrorImage(Drawable drawable) {
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      if (this.mode == 0) {
         FullscreenActivityOnline activity = this.activity;
         // If the activity is finishing or destroyed, the save is skipped and the counter is left
         // unchanged.
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            String fileName = FullscreenActivityOnline.getFileName((String)activity.wallpapers.get(activity.viewPager.getCurrentItem()));
            InsetsListener options = new InsetsListener(6);
            WallpaperDownloader.saveBitmap(activity, bitmap, fileName, this.imagePath, options);
            // This is a read-then-write on "download_count". A missing key reads as 0, so the
            // first save stores 1. apply() writes the value asynchronously.
            int count = activity.prefs.getInt("download_count", 0);
            activity.prefs.edit().putInt("download_count", count + 1).apply();
         }
      } else {
         ResultCallback callback = new ResultCallback(3, this);
         WallpaperDownloader.saveBitmap(this.activity, bitmap, this.imagePath, "4K", callback);
      }

   }
}
