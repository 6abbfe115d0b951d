/*
 * Reacts to a failed ad load for one of two host screens, picked by mode. Mode 0 hands the error
 * to a DeferredTask that runs on the UI thread of a CategoryListingActivity. Any other mode logs
 * the error, then empties and hides the GoToContent placeholder frame. The host passed in must
 * match the mode, or the cast throws.
 */
package app.ads;

import com.WelvaNex.S23UltraWallpapers.R;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.WelvaNex.S23UltraWallpapers.activities.CategoryListingActivity;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import task.DeferredTask;
import base.BaseWallpaperActivity;

public final class AdLoadListener extends AdListener {

    /**
     * 0 selects the CategoryListingActivity path; every other value selects the GoToContent path.
     */
    public final int mode;
    public final BaseWallpaperActivity host;

    public AdLoadListener(BaseWallpaperActivity baseWallpaperActivity, int mode) {
        this.mode = mode;
        this.host = baseWallpaperActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BaseWallpaperActivity baseWallpaperActivity = this.host;
        switch (this.mode) {
            case 0:
                ((CategoryListingActivity) baseWallpaperActivity).runOnUiThread(new DeferredTask(this, 3, loadAdError));
                return;
            default:
                Log.e("GoToContent", "Failed to load ad: " + loadAdError.getMessage());
                FrameLayout frameLayout = (FrameLayout) ((GoToContent) baseWallpaperActivity).findViewById(R.id.fl_adplaceholder);
                // The placeholder may be missing from the current layout; in that case nothing is
                // hidden and the error is only logged.
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
