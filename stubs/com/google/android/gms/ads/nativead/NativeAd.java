// Stand-in for the ads SDK's NativeAd: the headline is the unit id, every other asset is absent.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Every asset but the headline is null here, whereas the ads SDK returns whatever the served
     * ad supplies.
     */
    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public Object getAdChoicesInfo() {
        return null;
    }

    public void destroy() {
    }

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
