/*
 * Image-loader target of the given size that writes the loaded bitmap to cache on a background
 * thread. When it cannot, it hides the host's loading layout. Mode 0 casts the host to
 * FullscreenActivityOnline and every other mode casts it to ViewPagerFullActivity, so the host
 * passed in must match the mode. A valid bitmap goes to SaveBitmapTask, which then continues to
 * the set-wallpaper dialog.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import base.BaseWallpaperActivity;
import imaging.ImageLoadTarget;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CachedBitmapTarget extends ImageLoadTarget {
   public final int mode;
   public final BaseWallpaperActivity host;
   public final Context context;

   public CachedBitmapTarget(BaseWallpaperActivity host, int width, int height, Context context, int mode) {
      super(width, height);
      this.mode = mode;
      this.host = host;
      this.context = context;
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
      // Only mode 0 checks the activity's state before touching the view.
      if (this.mode == 0) {
         Activity activity = (Activity)this.context;
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            ((FullscreenActivityOnline)this.host).loadingLayout.setVisibility(View.GONE);
         }
      } else {
         ((ViewPagerFullActivity)this.host).loadingLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      // A recycled bitmap cannot be written out, so the loading layout is hidden and nothing is
      // saved.
      if (bitmap.isRecycled()) {
         Log.e("TAG", "Bitmap is invalid or already recycled");
         if (this.mode == 0) {
            ((FullscreenActivityOnline)this.host).loadingLayout.setVisibility(View.GONE);
         } else {
            ((ViewPagerFullActivity)this.host).loadingLayout.setVisibility(View.GONE);
         }
      } else {
         // A new pool is made for each load. SaveBitmapTask shuts it down in its finally block, so
         // the thread ends after this one save.
         ExecutorService executor = Executors.newCachedThreadPool();
         // Target mode 0 maps to task mode 0, and every other value maps to task mode 1.
         executor.execute(new SaveBitmapTask(this, bitmap, this.context, executor, this.mode == 0 ? 0 : 1));
      }

   }
}
