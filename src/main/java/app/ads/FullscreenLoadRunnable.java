/*
 * Runs the download flow for a FullscreenActivityOnline in two steps. Mode 0 hides the message
 * view. If AdManager holds a loaded download interstitial, mode 0 shows it with a dismiss callback
 * that carries a mode 1 runnable. With none loaded, it asks AdManager to load one and runs mode 1
 * at once. Mode 1 loads the current pager item's image as a screen-sized bitmap into a
 * BitmapLoadTarget.
 */
package app.ads;

import android.view.View;

import com.WelvaNex.S23UltraWallpapers.R;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import wallpaper.ads.AdDismissCallback;
import wallpaper.ads.AdManager;

public final class FullscreenLoadRunnable implements Runnable {
    public final int mode;
    public final FullscreenActivityOnline activity;
    /**
     * The url is only passed along to the BitmapLoadTarget.
     */
    public final String url;

    public FullscreenLoadRunnable(FullscreenActivityOnline fullscreenActivityOnline, String str, int mode) {
        this.mode = mode;
        this.activity = fullscreenActivityOnline;
        this.url = str;
    }

    @Override
    public final void run() {
        String str = this.url;
        FullscreenActivityOnline activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.messageLayout.setVisibility(View.GONE);
                String message = activity.getString(R.string.interstitial_id_download);
                FullscreenLoadRunnable runnable = new FullscreenLoadRunnable(activity, str, 1);
                InterstitialAd interstitialAd = AdManager.downloadAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity, message, runnable, 0));
                    AdManager.downloadAd.show(activity);
                    return;
                } else {
                    AdManager.loadDownloadAd(activity, message);
                    runnable.run();
                    return;
                }
            }
            default: {
                // Skipped when the activity is closing, since Glide.with on a destroyed activity
                // throws.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).asBitmap()
                            .load((String) activity.wallpapers.get(activity.viewPager.getCurrentItem())).override(activity.screenWidth, activity.screenHeight);
                    request.into(new BitmapLoadTarget(activity, str, 0));
                    return;
                }
                return;
            }
        }
    }
}
