/*
 * Builds a native-ad loader for the home screen from its unit id string and sends one default
 * request. A loaded ad goes to NativeAdPopulator, and load events go to AdLoadListener.
 */
package ui;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.AdLoadListener;
import app.ads.NativeAdPopulator;

/**
 * Kind 8 loads the home screen's native ad into its placeholder.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final GoToContent activity;

    public UiTask(int kind, GoToContent activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A new loader is built on every run, so each run sends a fresh request.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_id_home))
                .forNativeAd(new NativeAdPopulator(activity))
                .withAdListener(new AdLoadListener(activity, 1))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
