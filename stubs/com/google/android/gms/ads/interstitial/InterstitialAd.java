// Stand-in for the ads SDK's InterstitialAd: loads at once (an empty unit id fails); show() reports dismissal.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback cb) {
        MobileAds.onMain(() -> {
            if (TextUtils.isEmpty(unitId)) {
                cb.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
            } else {
                cb.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing and reports dismissal at once; the ads SDK reports it only once the user
     * closes the shown ad.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
