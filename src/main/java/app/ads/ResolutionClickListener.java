/*
 * Handles a tap on one quality choice in a QualityDialog. Action 0 shows the FULL HD+ hint on the
 * ViewPagerFullActivity, 1 shows QHD+, and any other value shows 4K; every branch then dismisses
 * the dialog.
 */
package app.ads;

import android.view.View;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import dialogs.QualityDialog;

public final class ResolutionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, including negatives, falls through to the 4K choice.
     */
    public final int action;
    public final ViewPagerFullActivity activity;
    public final QualityDialog dialog;

    public ResolutionClickListener(ViewPagerFullActivity viewPagerFullActivity, QualityDialog qualityDialog, int action) {
        this.action = action;
        this.activity = viewPagerFullActivity;
        this.dialog = qualityDialog;
    }

    @Override
    public final void onClick(View view) {
        QualityDialog dialog = this.dialog;
        ViewPagerFullActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.showHint("FULL HD+");
                // The hint is shown on the activity before the dialog closes, so it does not
                // depend on the dialog staying open.
                dialog.dismiss();
                return;
            }
            case 1: {
                activity.showHint("QHD+");
                dialog.dismiss();
                return;
            }
            default: {
                activity.showHint("4K");
                dialog.dismiss();
                return;
            }
        }
    }
}
