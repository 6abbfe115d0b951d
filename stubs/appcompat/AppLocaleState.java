// Stand-in for appcompat's app-locale bookkeeping as the app reaches it (live delegates, requested locales).
package appcompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import androidx.core.os.LocaleListCompat;

public class AppLocaleState {
    public static final Collection<WeakReference<AppLocaleState>> activeDelegates = new ArrayList<>();
    public static LocaleListCompat requestedLocales;
    public static boolean localesSynced;
}
