// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package consent;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
