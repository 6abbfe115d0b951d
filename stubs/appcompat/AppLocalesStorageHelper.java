// Stand-in for appcompat's stored app-locales read as the app reaches it (kept in preferences here).
package appcompat;

import android.content.Context;

public final class AppLocalesStorageHelper {
    /** The stored app-locale tags, "" when none. */
    public static String readLocales(Context context) {
        return context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("tags", "");
    }
}
