// Stand-in for the consent SDK's per-application module: consent is not required here, so no form is ever shown.
package consent;

import android.app.Activity;
import android.content.Context;

public final class ConsentModule {
    private static ConsentModule instance;

    public final Object informationProvider = new ConsentProvider(this);
    public final Object executor = new ConsentExecutor();

    public static synchronized ConsentModule get(Context context) {
        if (instance == null) {
            instance = new ConsentModule();
        }
        return instance;
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }
}
