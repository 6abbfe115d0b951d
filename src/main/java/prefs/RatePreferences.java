/*
 * Single access point to the rating prompt's shared preferences file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rating prompt's stored state.
 */
public final class RatePreferences {

    public static SharedPreferences get(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
