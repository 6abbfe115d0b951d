/*
 * Closes the set-wallpaper dialog, starts setting the wallpaper on a new thread, then shows a
 * success toast and finishes the activity. Mode 0 uses BitmapWallpaperSetter. Other modes use
 * WallpaperSetRunnable, with the host cast to ViewPagerFullActivity. The toast appears as soon as
 * the thread starts, before the wallpaper is actually set. In mode 0 a failure later shows its own
 * toast.
 */
package app.ads;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import androidx.appcompat.app.AlertDialog;
import base.BaseWallpaperActivity;

public final class WallpaperApplyTask implements Runnable {
   public final int mode;
   public final BaseWallpaperActivity host;
   public final AlertDialog dialog;
   public final Context context;
   public final WallpaperManager wallpaperManager;
   public final String imagePath;
   public final int flags;

   public WallpaperApplyTask(BaseWallpaperActivity host, AlertDialog dialog, Context context, WallpaperManager wallpaperManager, String imagePath, int flags, int mode) {
      this.mode = mode;
      this.host = host;
      this.dialog = dialog;
      this.context = context;
      this.wallpaperManager = wallpaperManager;
      this.imagePath = imagePath;
      this.flags = flags;
   }

   @Override
   public final void run() {
      // The dialog is dismissed only while it is showing and its activity is not finishing. The
      // catch handles the IllegalArgumentException that dismiss can throw when the window is no
      // longer attached.
      if (this.dialog.isShowing() && this.context instanceof Activity && !((Activity)this.context).isFinishing()) {
         try {
            this.dialog.dismiss();
         } catch (IllegalArgumentException e) {
            Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
         }
      }

      Runnable setter;
      if (this.mode == 0) {
         setter = new BitmapWallpaperSetter(this.imagePath, this.wallpaperManager, this.flags, this.context);
      } else {
         setter = new WallpaperSetRunnable((ViewPagerFullActivity)this.host, this.imagePath, this.wallpaperManager, this.flags, this.context);
      }

      (new Thread(setter)).start();
      // A context that is not an Activity throws here, but only after the setter thread has
      // already started.
      if (this.context instanceof Activity) {
         Activity activity = (Activity)this.context;
         Toast.makeText(this.context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
         activity.finish();
      } else {
         throw new IllegalArgumentException("Context must be an instance of Activity");
      }
   }
}
