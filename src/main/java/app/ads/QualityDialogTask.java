/*
 * Shows the set-wallpaper dialog for a cached image file after a short delay. Mode 0 only
 * reschedules a mode 1 copy of itself on the main looper, 700 ms later. Mode 1 hides the host's
 * loading layout, then builds, shows and animates the dialog. It gives each of the home, lock and
 * both options a WallpaperSetClickListener with the image path and flag 1, 2 or 3, plus a
 * ScaleTouchListener for press feedback. The target's host must be a FullscreenActivityOnline, or
 * the cast fails.
 */
package app.ads;

import com.WelvaNex.S23UltraWallpapers.R;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;

import androidx.appcompat.app.AlertDialog;
import views.ViewAnimations;

import java.util.Objects;

public final class QualityDialogTask implements Runnable {
   public final int mode;
   public final CachedBitmapTarget target;
   public final Activity activity;
   public final Context context;
   public final String imagePath;

   public QualityDialogTask(CachedBitmapTarget target, Activity activity, Context context, String imagePath, int mode) {
      this.mode = mode;
      this.target = target;
      this.activity = activity;
      this.context = context;
      this.imagePath = imagePath;
   }

   @Override
   public final void run() {
      if (this.mode == 0) {
         (new Handler(Looper.getMainLooper())).postDelayed(new QualityDialogTask(this.target, this.activity, this.context, this.imagePath, 1), 700L);
         return;
      }

      // The delayed run can arrive after the user has left the screen. This check stops a dialog
      // from being shown on a finishing or destroyed activity.
      if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
         FullscreenActivityOnline host = (FullscreenActivityOnline)this.target.host;
         host.loadingLayout.setVisibility(View.GONE);
         // The parent is null because the dialog's own window supplies the container.
         View dialogView = LayoutInflater.from(this.context).inflate(R.layout.set_wallpaper_dialog, null);
         AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
         builder.setView(dialogView);
         CardView card = (CardView)dialogView.findViewById(R.id.setCard);
         LinearLayout homeOption = (LinearLayout)dialogView.findViewById(R.id.setHome);
         LinearLayout lockOption = (LinearLayout)dialogView.findViewById(R.id.setLock);
         LinearLayout bothOption = (LinearLayout)dialogView.findViewById(R.id.setBoth);
         LinearLayout optionsLayout = (LinearLayout)dialogView.findViewById(R.id.setOptions);
         LinearLayout progressLayout = (LinearLayout)dialogView.findViewById(R.id.setProgress);
         AlertDialog dialog = builder.create();
         Window window = dialog.getWindow();
         // If the created dialog has no window, this fails fast with a NullPointerException
         // instead of failing later when the background is set.
         Objects.requireNonNull(window);
         // A transparent window, so only the card's rounded shape shows.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // The dialog is shown before the animation starts, so the card is on screen when it
         // scales and fades in.
         dialog.show();
         AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
         AnimatorSet animation = ViewAnimations.scaleFadeIn(card);
         if (!animation.isRunning()) {
            animation.setDuration(400L);
            animation.setInterpolator(interpolator);
            animation.start();
         }

         // The flags 1, 2 and 3 on the three options match WallpaperManager's FLAG_SYSTEM,
         // FLAG_LOCK and the two combined. The final 0 sets the listener's mode.
         homeOption.setOnClickListener(new WallpaperSetClickListener(host, dialog, optionsLayout, this.context, progressLayout, this.imagePath, 1, 0));
         lockOption.setOnClickListener(new WallpaperSetClickListener(host, dialog, optionsLayout, this.context, progressLayout, this.imagePath, 2, 0));
         bothOption.setOnClickListener(new WallpaperSetClickListener(host, dialog, optionsLayout, this.context, progressLayout, this.imagePath, 3, 0));
         // All three options share touch mode 0, so they react to presses the same way.
         homeOption.setOnTouchListener(new ScaleTouchListener(0));
         lockOption.setOnTouchListener(new ScaleTouchListener(0));
         bothOption.setOnTouchListener(new ScaleTouchListener(0));
      }

   }
}
