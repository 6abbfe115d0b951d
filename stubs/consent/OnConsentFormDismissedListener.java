// Stand-in for the consent SDK's OnConsentFormDismissedListener.
package consent;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentFormError error);
}
