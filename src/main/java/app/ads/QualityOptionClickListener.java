/*
 * Handles a tap on one quality option. It shows that option's label as a temporary message on the
 * activity and then closes the quality dialog. Mode 0 gives "FULL HD+", mode 1 gives "QHD+", and
 * any other value gives "4K".
 */
package app.ads;

import android.view.View;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;

import dialogs.QualityDialog;

public final class QualityOptionClickListener implements View.OnClickListener {
   public final int mode;
   public final FullscreenActivityOnline activity;
   public final QualityDialog dialog;

   public QualityOptionClickListener(FullscreenActivityOnline activity, QualityDialog dialog, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      String quality;
      switch (this.mode) {
         case 0:
            quality = "FULL HD+";
            break;
         case 1:
            quality = "QHD+";
            break;
         default:
            quality = "4K";
      }

      this.activity.showTemporaryMessage(quality);
      // The dialog is closed after every choice, whatever label was shown.
      this.dialog.dismiss();
   }
}
