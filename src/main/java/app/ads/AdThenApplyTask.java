/*
 * Hides the given layout, then shows AdManager's cached wallpaper interstitial before the
 * wallpaper is applied. The apply step is a WallpaperApplyTask built from this task's own
 * arguments and mode. When an ad is ready, an AdDismissCallback holds that step to run later. When
 * no ad is loaded, a new ad load is started and the wallpaper is applied immediately.
 */
package app.ads;

import com.WelvaNex.S23UltraWallpapers.R;

import android.app.Activity;
import android.view.View;
import android.app.WallpaperManager;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import wallpaper.ads.AdDismissCallback;
import wallpaper.ads.AdManager;
import androidx.appcompat.app.AlertDialog;
import base.BaseWallpaperActivity;

public final class AdThenApplyTask implements Runnable {
   public final int mode;
   public final BaseWallpaperActivity host;
   public final LinearLayout layout;
   public final Context context;
   public final AlertDialog dialog;
   public final WallpaperManager wallpaperManager;
   public final String imagePath;
   public final int flags;

   public AdThenApplyTask(BaseWallpaperActivity host, LinearLayout layout, Context context, AlertDialog dialog, WallpaperManager wallpaperManager, String imagePath, int flags, int mode) {
      this.mode = mode;
      this.host = host;
      this.layout = layout;
      this.context = context;
      this.dialog = dialog;
      this.wallpaperManager = wallpaperManager;
      this.imagePath = imagePath;
      this.flags = flags;
   }

   @Override
   public final void run() {
      this.layout.setVisibility(View.GONE);
      Activity activity = (Activity)this.context;
      String adUnitId = this.context.getString(R.string.interstitial_id_wallpaper);
      // The task is built before the branch so that both paths run exactly the same apply step.
      Runnable applyTask = new WallpaperApplyTask(this.host, this.dialog, this.context, this.wallpaperManager, this.imagePath, this.flags, this.mode);
      InterstitialAd interstitialAd = AdManager.wallpaperAd;
      if (interstitialAd != null) {
         // The callback is attached before show, so the ad's full-screen events already carry the
         // pending apply task.
         interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity, adUnitId, applyTask, 1));
         AdManager.wallpaperAd.show(activity);
      } else {
         // The load is only started here. The apply task does not wait for it, so this run never
         // shows an ad.
         AdManager.loadWallpaperAd(activity, adUnitId);
         applyTask.run();
      }

   }
}
