/*
 * Routes taps on the online fullscreen viewer's buttons to that activity, choosing the action by
 * the mode fixed at construction. On API levels below 29, whenever the activity's hasPermissions
 * check returns true, the listener does not act at once. It stores a pendingAction code (3, 4 or
 * 2) on the activity and asks for PERMISSIONS with request code 1, so the deferred work depends on
 * the activity's handling of that result. In every other case it calls the activity directly.
 */
package app.ads;

import android.os.Build;
import android.view.View;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;

import androidx.core.app.ActivityCompat;

/**
 * Mode 0 loads the current page's image, 1 closes the screen, 2 downloads it directly, and any
 * other mode offers the quality download while the daily limit allows.
 */
public final class ActionClickListener implements View.OnClickListener {
   public final int mode;
   public final FullscreenActivityOnline activity;

   public ActionClickListener(FullscreenActivityOnline activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            if (Build.VERSION.SDK_INT < 29) {
               if (FullscreenActivityOnline.hasPermissions(this.activity, this.activity.PERMISSIONS)) {
                  // The URL is captured now, from the current pager index into wallpapers, and
                  // stored next to action code 3. The pager index and the list must stay in step
                  // for the right image to be picked.
                  this.activity.pendingAction = 3;
                  this.activity.pendingUrl = (String)this.activity.wallpapers.get(this.activity.viewPager.getCurrentItem());
                  // All three deferred paths use the same request code 1, so only pendingAction
                  // tells them apart.
                  ActivityCompat.requestPermissions(this.activity, this.activity.PERMISSIONS, 1);
               } else {
                  this.activity.loadFullscreenImage(this.activity, (String)this.activity.wallpapers.get(this.activity.viewPager.getCurrentItem()));
               }
            } else {
               this.activity.loadFullscreenImage(this.activity, (String)this.activity.wallpapers.get(this.activity.viewPager.getCurrentItem()));
            }
            return;
         case 1:
            this.activity.finish();
            // This is called right after finish so the exit uses the stay and fade-out animations
            // instead of the default transition.
            this.activity.overridePendingTransition(R.anim.stay, R.anim.anime_fadeout);
            return;
         case 2:
            if (Build.VERSION.SDK_INT < 29 && FullscreenActivityOnline.hasPermissions(this.activity, this.activity.PERMISSIONS)) {
               this.activity.pendingAction = 4;
               ActivityCompat.requestPermissions(this.activity, this.activity.PERMISSIONS, 1);
               return;
            }
            this.activity.downloadWallpaper();
            return;
         default:
            if (Build.VERSION.SDK_INT < 29 && FullscreenActivityOnline.hasPermissions(this.activity, this.activity.PERMISSIONS)) {
               this.activity.pendingAction = 2;
               ActivityCompat.requestPermissions(this.activity, this.activity.PERMISSIONS, 1);
            } else if (this.activity.canDownload()) {
               this.activity.showDownloadOptionsDialog();
            } else {
               this.activity.showLimitDialog();
            }
      }
   }
}
