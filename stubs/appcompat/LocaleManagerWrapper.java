// Stand-in for appcompat's API 33 LocaleManager calls.
package appcompat;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerWrapper {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
