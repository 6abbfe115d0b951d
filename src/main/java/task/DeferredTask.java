/*
 * Runnable that logs the banner's load error and hides its container in the host.
 */
package task;

import android.util.Log;
import android.view.View;

import com.WelvaNex.S23UltraWallpapers.R;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdLoadListener;

/**
 * Kind 3: the category listing's banner failed; logs the error and hides the banner.
 */
public final class DeferredTask implements Runnable {
    public final AdLoadListener listener;
    public final int kind;
    public final LoadAdError error;

    public DeferredTask(AdLoadListener listener, int kind, LoadAdError error) {
        this.listener = listener;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void run() {
        Log.e("CategoryListing", "Failed to load banner: " + error.getMessage());
        // GONE also releases the container's space in the layout; host comes from the
        // AdLoadListener that made this task.
        listener.host.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
    }
}
