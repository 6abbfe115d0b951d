/*
 * When the consent form is dismissed, logs any error and then starts the Mobile Ads SDK, at most
 * once per flag, if consent allows ad requests.
 */
package app.ads;

import android.util.Log;

import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.google.android.gms.ads.MobileAds;

import consent.ConsentFormError;
import consent.OnConsentFormDismissedListener;

/**
 * Listens for the consent form's dismissal.
 */
public final class ConsentInitializer implements OnConsentFormDismissedListener {
   public final GoToContent activity;

   public ConsentInitializer(GoToContent activity) {
      this.activity = activity;
   }

   @Override
   public final void onConsentFormDismissed(ConsentFormError error) {
      handleConsentResult(error);
   }

   public final void handleConsentResult(ConsentFormError error) {
      if (error != null) {
         Log.w("GoToContent", "Consent error: " + error.errorCode + " - " + error.message);
      }

      // Because of short-circuit evaluation, the flag is claimed only when canRequestAds is true.
      // If consent is denied, the flag stays false and a later dismissal can still initialize.
      // getAndSet makes the claim atomic, so repeated dismissals initialize only once.
      if (this.activity.consentManager.canRequestAds() && !this.activity.adsInitialized.getAndSet(true)) {
         MobileAds.initialize(this.activity, new AdInitializationListener(this.activity));
      }

   }
}
