/*
 * Records the outcome of an interstitial load in AdManager, mode 0 for the download slot and any
 * other mode for the wallpaper slot. Either outcome clears the slot's loading flag, which lets
 * AdManager start another request.
 */
package wallpaper.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;

    public InterstitialLoadCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                // A failed load leaves the slot empty and is not retried here; the next
                // loadDownloadAd call starts a new request, and the same holds for the wallpaper
                // slot.
                AdManager.downloadAd = null;
                AdManager.downloadLoading = false;
                Log.e("AdManager", "Download interstitial failed to load: " + adError.getMessage());
                return;
            default:
                AdManager.wallpaperAd = null;
                AdManager.wallpaperLoading = false;
                Log.e("AdManager", "Wallpaper interstitial failed to load: " + adError.getMessage());
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                // AdDismissCallback sets this slot back to null after the ad is shown or fails to
                // show.
                AdManager.downloadAd = interstitialAd;
                AdManager.downloadLoading = false;
                Log.d("AdManager", "Download interstitial loaded");
                return;
            default:
                AdManager.wallpaperAd = interstitialAd;
                AdManager.wallpaperLoading = false;
                Log.d("AdManager", "Wallpaper interstitial loaded");
                return;
        }
    }
}
