/*
 * One Runnable that serves two flows, chosen by mode and by which constructor filled its untyped
 * fields. Modes 0 and 1 run on a background executor. They write a loaded bitmap to cache through
 * the host activity's static helper, then post a delayed-dialog task to the UI thread, or hide the
 * loading layout if the write fails. Mode 2 and higher report a finished download. They show a
 * toast for success or for the error text, and pass a content URI and a success flag to an
 * ImageSaveListener. The casts in run depend on the constructor matching the mode.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import wallpaper.ads.ImageSaveListener;
import imaging.ImageLoadTarget;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class SaveBitmapTask implements Runnable {
   public final int mode;
   /**
    * Its meaning depends on the constructor. In the bitmap modes it holds the ImageLoadTarget; in
    * the report modes it holds the error String, where null means success.
    */
   public final Object origin;
   public final Object payload;
   public final Context context;
   /**
    * Holds the ExecutorService in the bitmap modes, and the File or Uri in the report modes.
    */
   public final Object extra;

   public SaveBitmapTask(ImageLoadTarget target, Bitmap bitmap, Context context, ExecutorService executor, int mode) {
      this.mode = mode;
      this.origin = target;
      this.payload = bitmap;
      this.context = context;
      this.extra = executor;
   }

   /**
    * Mode 2 expects a File in file, and mode 3 or higher expects a Uri. Both classes implement
    * Comparable, which is why this parameter accepts either one.
    */
   public SaveBitmapTask(String error, Context context, ImageSaveListener listener, Comparable file, int mode) {
      this.mode = mode;
      this.origin = error;
      this.context = context;
      this.payload = listener;
      this.extra = file;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            // This runs on the executor thread created by CachedBitmapTarget, so the cache write
            // stays off the UI thread.
            Bitmap bitmap = (Bitmap)this.payload;
            Context context = this.context;
            ExecutorService executor = (ExecutorService)this.extra;
            CachedBitmapTarget target = (CachedBitmapTarget)this.origin;
            FullscreenActivityOnline host = (FullscreenActivityOnline)target.host;
            try {
               String path = FullscreenActivityOnline.saveBitmapToCache(host, bitmap, context);
               Activity activity = (Activity)context;
               // If the activity ended during the save, the dialog step is skipped and the cached
               // path goes unused.
               if (!activity.isDestroyed() && !activity.isFinishing()) {
                  activity.runOnUiThread(new QualityDialogTask(target, activity, context, path, 0));
               }
            } catch (IOException e) {
               Log.e("TAG", "Error saving bitmap to cache", e);
               // View changes must happen on the UI thread, so hiding the layout from this worker
               // thread goes through runOnUiThread.
               host.runOnUiThread(() -> host.loadingLayout.setVisibility(View.GONE));
            } finally {
               // The finally block shuts down the one-off executor after success, IOException, or
               // any other exception, so its thread can end.
               executor.shutdown();
            }
            return;
         }
         case 1: {
            Bitmap bitmap = (Bitmap)this.payload;
            Context context = this.context;
            ExecutorService executor = (ExecutorService)this.extra;
            CachedBitmapTarget target = (CachedBitmapTarget)this.origin;
            ViewPagerFullActivity host = (ViewPagerFullActivity)target.host;
            try {
               String path = ViewPagerFullActivity.saveBitmapToCache(host, bitmap, context);
               Activity activity = (Activity)context;
               if (!activity.isDestroyed() && !activity.isFinishing()) {
                  // Works like mode 0, but uses the ViewPagerFullActivity helper and hands off to
                  // DelayedDialogRunnable instead of QualityDialogTask.
                  activity.runOnUiThread(new DelayedDialogRunnable(target, activity, context, path, 0));
               }
            } catch (IOException e) {
               Log.e("TAG", "Error saving bitmap to cache", e);
               host.runOnUiThread(() -> host.loadingLayout.setVisibility(View.GONE));
            } finally {
               executor.shutdown();
            }
            return;
         }
         case 2: {
            ImageSaveListener listener = (ImageSaveListener)this.payload;
            String error = (String)this.origin;
            Context context = this.context;
            File file = (File)this.extra;
            if (error == null) {
               Toast.makeText(context, "Wallpaper downloaded successfully", Toast.LENGTH_SHORT).show();
               // The authority is the package name plus ".file_provider". It must match a
               // FileProvider declared for the app, or getUriForFile throws
               // IllegalArgumentException.
               listener.onComplete(FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file), true);
            } else {
               Toast.makeText(context, "Failed: ".concat(error), Toast.LENGTH_SHORT).show();
               // On failure, a null file gives the listener a null URI instead of calling
               // getUriForFile.
               listener.onComplete(file != null ? FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file) : null, false);
            }
            return;
         }
         default: {
            ImageSaveListener listener = (ImageSaveListener)this.payload;
            String error = (String)this.origin;
            Context context = this.context;
            // The Uri is passed to the listener exactly as given, even when it is null.
            Uri uri = (Uri)this.extra;
            if (error == null) {
               Toast.makeText(context, "Wallpaper downloaded successfully", Toast.LENGTH_SHORT).show();
               listener.onComplete(uri, true);
            } else {
               Toast.makeText(context, "Failed: ".concat(error), Toast.LENGTH_SHORT).show();
               listener.onComplete(uri, false);
            }
         }
      }
   }
}
