/*
 * Runs when the Mobile Ads SDK finishes initializing for a GoToContent screen. It logs each
 * mediation adapter's description and latency, then asks AdManager to load the download and
 * wallpaper interstitials. Last, it posts a ui.UiTask of kind 8 to the activity's UI thread,
 * unless the activity is finishing or destroyed.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import wallpaper.ads.AdManager;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    public final GoToContent activity;

    public AdInitializationListener(GoToContent goToContent) {
        this.activity = goToContent;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        GoToContent goToContent = this.activity;
        // Logging only; nothing below depends on any adapter's state.
        for (Map.Entry<String, AdapterStatus> entry : initializationStatus.getAdapterStatusMap().entrySet()) {
            AdapterStatus value = entry.getValue();
            Log.d("GoToContent", String.format("Adapter: %s, Description: %s, Latency: %d", entry.getKey(), value.getDescription(), value.getLatency()));
        }
        // The loads get the application context rather than the activity, so they do not hold on
        // to the screen and still run while it is closing.
        Context applicationContext = goToContent.getApplicationContext();
        String downloadAdId = goToContent.getString(R.string.interstitial_id_download);
        String wallpaperAdId = goToContent.getString(R.string.interstitial_id_wallpaper);
        AdManager.loadDownloadAd(applicationContext, downloadAdId);
        AdManager.loadWallpaperAd(applicationContext, wallpaperAdId);
        // This check comes after the loads, so a dead activity skips only the UI task.
        if (goToContent.isFinishing() || goToContent.isDestroyed()) {
            Log.w("GoToContent", "Activity finishing or destroyed, skipping ad load.");
        } else {
            goToContent.runOnUiThread(new ui.UiTask(8, goToContent));
        }
    }
}
