// Stand-in for the consent SDK's info-update request: nothing to ask, so it marks the info updated and reports success.
package work;

import android.app.Activity;

import consent.ConsentModule;
import consent.ConsentProvider;
import consent.ConsentState;
import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;

public final class IndexedTask implements Runnable {
    private final ConsentModule module;
    private final Activity activity;
    private final OnConsentInfoUpdateSuccessListener success;

    public IndexedTask(ConsentModule module, Activity activity, Object params, OnConsentInfoUpdateSuccessListener success,
            OnConsentInfoUpdateFailureListener failure, int kind, boolean flag) {
        this.module = module;
        this.activity = activity;
        this.success = success;
    }

    /**
     * Ignores params, kind, flag and the failure listener; the consent SDK queries its server and
     * may report failure instead.
     */
    @Override
    public void run() {
        ConsentState state = (ConsentState) ((ConsentProvider) module.informationProvider).get();
        synchronized (state.lock) {
            state.infoUpdated = true;
        }
        activity.runOnUiThread(success::onConsentInfoUpdateSuccess);
    }
}
