/*
 * Inflates the ad_unified layout and binds each asset view of the NativeAdView to its id. Each
 * asset is then filled or hidden depending on whether the ad supplies it, and only after that is
 * the ad attached and the view swapped into the placeholder. Asset views are cast to TextView,
 * Button, ImageView or RatingBar, so the layout must hold those types. A missing id makes
 * Objects.requireNonNull throw NullPointerException. Consent and ad callbacks both act on the
 * GoToContent passed at construction.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import consent.OnConsentInfoUpdateSuccessListener;

/**
 * Fills the ad placeholder of a GoToContent screen with each loaded native ad, or releases the ad
 * if the screen is already gone. As the consent request's success listener it has the consent form
 * shown when required.
 */
public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener, OnConsentInfoUpdateSuccessListener {
    public final GoToContent activity;

    public NativeAdPopulator(GoToContent goToContent) {
        this.activity = goToContent;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Starts the form flow through the activity's consentManager module, passing a
        // ConsentInitializer built on the same activity.
        activity.consentManager.module.loadAndShowConsentFormIfRequired(activity, new ConsentInitializer(activity));
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        GoToContent goToContent = this.activity;
        // A closing screen cannot show the ad, so the ad is destroyed here to free its resources.
        if (goToContent.isFinishing() || goToContent.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        FrameLayout frameLayout = (FrameLayout) goToContent.findViewById(R.id.fl_adplaceholder);
        // Without the placeholder view nothing is inflated or shown.
        if (frameLayout != null) {
            // Inflated with attachToRoot false so the view can be filled before it is added to the
            // placeholder at the end.
            NativeAdView nativeAdView = (NativeAdView) goToContent.getLayoutInflater().inflate(R.layout.ad_unified, frameLayout, false);
            // Registering each asset view tells the NativeAdView which child plays which role, so
            // clicks and impressions on those views count for the ad.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            nativeAdView.setAdChoicesView((AdChoicesView) nativeAdView.findViewById(R.id.ad_choices_view));
            TextView textView = (TextView) nativeAdView.getHeadlineView();
            Objects.requireNonNull(textView);
            // Headline and media content are set without checking the ad for null.
            textView.setText(nativeAd.getHeadline());
            MediaView mediaView = nativeAdView.getMediaView();
            Objects.requireNonNull(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            // Each optional asset is switched both ways, VISIBLE with content and hidden without
            // it, so the result never relies on the layout's default visibility.
            if (nativeAd.getBody() == null) {
                View bodyView = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView);
                // Missing body and call to action use INVISIBLE so they keep their space; a
                // missing icon uses GONE and collapses.
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                View bodyView2 = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView2);
                bodyView2.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView2 = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView2);
                callToActionView2.setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                View iconView2 = nativeAdView.getIconView();
                Objects.requireNonNull(iconView2);
                ImageView imageView = (ImageView) iconView2;
                imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // The star rating is only shown when there is no advertiser name
            if (nativeAd.getAdvertiser() == null) {
                View advertiserView = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView);
                advertiserView.setVisibility(View.INVISIBLE);
                if (nativeAd.getStarRating() != null) {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                } else {
                    View starRatingView2 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView2);
                    starRatingView2.setVisibility(View.INVISIBLE);
                }
            } else {
                // With an advertiser name the rating bar is GONE and takes no space. When the ad
                // has neither an advertiser nor a rating, the bar is only INVISIBLE and keeps its
                // slot.
                View advertiserView2 = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView2);
                ((TextView) advertiserView2).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                View starRatingView3 = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView3);
                starRatingView3.setVisibility(View.GONE);
            }
            // The ad is attached only after every asset view is registered and filled, so the
            // NativeAdView works with the final views.
            nativeAdView.setNativeAd(nativeAd);
            // Clearing old children first makes a later ad replace the earlier one rather than
            // stack beside it. The placeholder becomes visible only once it holds an ad.
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }
}
