// Stand-in for the ads SDK's native AdLoader: loads at once a native ad headed by its unit id; an empty id fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String unitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder b) {
        unitId = b.unitId;
        nativeListener = b.nativeListener;
        adListener = b.adListener;
    }

    /**
     * Unlike the ads SDK, which requests an ad over the network, this stub delivers a native ad
     * headlined with the unit id at once on the main thread.
     */
    public void loadAd(AdRequest request) {
        MobileAds.onMain(() -> {
            if (TextUtils.isEmpty(unitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
                }
            } else {
                nativeListener.onNativeAdLoaded(new NativeAd(unitId));
            }
        });
    }

    public static final class Builder {
        final String unitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
