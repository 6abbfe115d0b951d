// Stand-in for the ads SDK's NativeAdView: holds the asset views a native ad is bound to.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, starRating, advertiser;
    private MediaView media;
    private AdChoicesView adChoices;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setStarRatingView(View v) { starRating = v; }
    public View getStarRatingView() { return starRating; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getAdvertiserView() { return advertiser; }
    public void setMediaView(MediaView v) { media = v; }
    public MediaView getMediaView() { return media; }
    public void setAdChoicesView(AdChoicesView v) { adChoices = v; }
    public AdChoicesView getAdChoicesView() { return adChoices; }

    /**
     * Does nothing here; in the ads SDK this registers the ad with the view so its asset views
     * record clicks and impressions.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
