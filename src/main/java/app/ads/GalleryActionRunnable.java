/*
 * Runs one of two steps for a full-screen wallpaper pager, chosen by mode. Mode 0 asks Glide for
 * the current page's image as a bitmap and delivers it, with path, to a WallpaperDownloadTarget.
 * Any other mode hides the hint layout and wraps a mode-0 copy of itself. If AdManager.downloadAd
 * is loaded, it hands that copy to the ad's full-screen callback and shows the ad. Otherwise it
 * requests a new load and runs the copy at once.
 */
package app.ads;

import android.net.Uri;
import android.view.View;
import android.os.Build;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import wallpaper.ads.AdDismissCallback;
import wallpaper.ads.AdManager;

public final class GalleryActionRunnable implements Runnable {
    public final ViewPagerFullActivity activity;
    public final int mode;
    public final String path;

    public GalleryActionRunnable(ViewPagerFullActivity viewPagerFullActivity, String str, int i) {
        this.mode = i;
        this.activity = viewPagerFullActivity;
        this.path = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.path;
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        // mode 0 loads the current wallpaper, any other mode shows the interstitial ad first
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    // Glide.with rejects a destroyed activity, so the lifecycle check has to come
                    // first; a closing screen just gets no load.
                    if (viewPagerFullActivity.isDestroyed() || viewPagerFullActivity.isFinishing()) {
                        return;
                    }
                    // The image URI is the activity's prefix joined to the wallpapers entry at the
                    // pager's current item, so prefix p/ and entry a.jpg give p/a.jpg.
                    com.bumptech.glide.RequestBuilder N = com.bumptech.glide.Glide.with(viewPagerFullActivity).asBitmap().load(Uri.parse(viewPagerFullActivity.prefix + ((String) viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()))));
                    // The two branches differ only in the WallpaperDownloadTarget mode: 2 on API 29 and above,
                    // 1 below.
                    N.into(new WallpaperDownloadTarget(viewPagerFullActivity, str, 2));
                    return;
                }
                if (viewPagerFullActivity.isDestroyed() || viewPagerFullActivity.isFinishing()) {
                    return;
                }
                com.bumptech.glide.RequestBuilder N2 = com.bumptech.glide.Glide.with(viewPagerFullActivity).asBitmap().load(Uri.parse(viewPagerFullActivity.prefix + ((String) viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()))));
                N2.into(new WallpaperDownloadTarget(viewPagerFullActivity, str, 1));
                return;
            default:
                viewPagerFullActivity.hintLayout.setVisibility(View.GONE);
                String string = viewPagerFullActivity.getString(R.string.interstitial_id_download);
                // Same activity and path with mode 0, so the bitmap load is the work handed to the
                // ad callback or run directly.
                GalleryActionRunnable galleryActionRunnable = new GalleryActionRunnable(viewPagerFullActivity, str, 0);
                InterstitialAd interstitialAd = AdManager.downloadAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new AdDismissCallback(viewPagerFullActivity, string, galleryActionRunnable, 0));
                    AdManager.downloadAd.show(viewPagerFullActivity);
                    return;
                } else {
                    // With no ad ready the wallpaper is not held back: a load is requested for
                    // later and the bitmap load runs now.
                    AdManager.loadDownloadAd(viewPagerFullActivity, string);
                    galleryActionRunnable.run();
                    return;
                }
        }
    }
}
