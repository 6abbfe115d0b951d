package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.BackgroundTask;

/**
 * Hands a loaded native ad to BackgroundTask 2 (kind 0, categories) or 5 (kind 1, menu) on the UI
 * thread while the fragment is added; otherwise the ad is destroyed.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Fragment fragment;
    public final WeakReference<View> viewRef;
    public final int kind;

    public NativeAdLoadedListener(Fragment fragment, WeakReference<View> viewRef, int kind) {
        this.fragment = fragment;
        this.viewRef = viewRef;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new BackgroundTask(fragment, viewRef, nativeAd, kind == 0 ? 2 : 5));
        } else {
            nativeAd.destroy();
        }
    }
}
