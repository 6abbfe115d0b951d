/*
 * Reacts to the end of a shown interstitial for one AdManager slot, mode 0 for downloadAd and any
 * other mode for wallpaperAd. Whether the ad is dismissed or fails to show, the slot is cleared, a
 * replacement is requested with the stored activity and ad unit id, and the optional onDismiss
 * then runs.
 */
package wallpaper.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final int mode;
    public final Activity activity;
    public final String adUnitId;
    public final Runnable onDismiss;

    public AdDismissCallback(Activity activity, String adUnitId, Runnable onDismiss, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // Clearing the slot first is required: loadDownloadAd starts a request only when
                // downloadAd is null and none is pending.
                AdManager.downloadAd = null;
                AdManager.loadDownloadAd(this.activity, this.adUnitId);
                if (this.onDismiss != null) {
                    this.onDismiss.run();
                    return;
                }
                return;
            default:
                AdManager.wallpaperAd = null;
                AdManager.loadWallpaperAd(this.activity, this.adUnitId);
                if (this.onDismiss != null) {
                    this.onDismiss.run();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure takes the same steps as a dismissal, so onDismiss runs either way.
        switch (this.mode) {
            case 0:
                AdManager.downloadAd = null;
                AdManager.loadDownloadAd(this.activity, this.adUnitId);
                if (this.onDismiss != null) {
                    this.onDismiss.run();
                    return;
                }
                return;
            default:
                AdManager.wallpaperAd = null;
                AdManager.loadWallpaperAd(this.activity, this.adUnitId);
                if (this.onDismiss != null) {
                    this.onDismiss.run();
                    return;
                }
                return;
        }
    }
}
