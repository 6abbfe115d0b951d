// Stand-in for androidx.core's LocaleList implementation as the first commit reaches it.
package locale;

import android.os.LocaleList;

public final class LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListImpl(LocaleList localeList) {
        this.localeList = localeList;
    }
}
