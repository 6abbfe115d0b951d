/*
 * Keeps one interstitial per purpose, download and wallpaper, in static fields shared with
 * InterstitialLoadCallback and AdDismissCallback.
 */
package wallpaper.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManager {
    public static InterstitialAd downloadAd = null;
    public static InterstitialAd wallpaperAd = null;
    public static boolean downloadLoading = false;
    public static boolean wallpaperLoading = false;

    /**
     * Does nothing while an ad is cached or a request is pending; InterstitialLoadCallback clears
     * the flag on either outcome. synchronized makes the check and the flag update one step across
     * threads.
     */
    public static synchronized void loadDownloadAd(Context context, String adUnitId) {
        if (downloadAd == null && !downloadLoading) {
            downloadLoading = true;
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
        }
    }

    public static synchronized void loadWallpaperAd(Context context, String adUnitId) {
        if (wallpaperAd == null && !wallpaperLoading) {
            wallpaperLoading = true;
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
        }
    }
}
