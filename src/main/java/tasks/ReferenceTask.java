/*
 * Loads the banner ad of a category listing screen from whatever thread runs this task. run
 * resolves the weakly held activity and returns early if it is gone or finishing. Otherwise it
 * hands the banner setup to the UI thread.
 */
package tasks;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.CategoryListingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import app.ads.AdLoadListener;

/**
 * Kind 1 loads the category listing's banner on the UI thread while the activity lives.
 */
public final class ReferenceTask implements Runnable {
    public final CategoryListingActivity activity;
    public final int kind;
    public final WeakReference<CategoryListingActivity> ref;

    public ReferenceTask(CategoryListingActivity activity, int kind, WeakReference<CategoryListingActivity> ref) {
        this.activity = activity;
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final void run() {
        // get() returns null once the activity has been garbage-collected, which the null check
        // covers.
        CategoryListingActivity listing = ref.get();
        if (listing == null || listing.isFinishing()) {
            return;
        }
        // The view lookup and ad request touch views, so they run on the main thread.
        listing.runOnUiThread(() -> {
            AdView adView = listing.findViewById(R.id.bannerAdView);
            // Size and unit id are set before loadAd, since an AdView needs both before its first
            // request.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(listing.getString(R.string.banner_id));
            adView.setAdListener(new AdLoadListener(listing, 0));
            adView.loadAd(new AdRequest.Builder().build());
        });
    }
}
