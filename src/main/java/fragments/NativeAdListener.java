package fragments;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.WelvaNex.S23UltraWallpapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

/**
 * A failed native ad load: logs it and hides the ad container of the categories page (kind 0) or
 * the menu page (kind 1).
 */
public final class NativeAdListener extends AdListener {
    public final Fragment fragment;
    public final int kind;
    public final WeakReference<View> viewRef;

    public NativeAdListener(Fragment fragment, int kind, WeakReference<View> viewRef) {
        this.fragment = fragment;
        this.kind = kind;
        this.viewRef = viewRef;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdLoader", "Failed to load native ad: " + loadAdError.getMessage());
        View rootView = viewRef.get();
        if (rootView != null) {
            rootView.findViewById(kind == 0 ? R.id.categories_ad_container : R.id.menu_ad_container).setVisibility(View.GONE);
        }
    }
}
