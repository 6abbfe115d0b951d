// Stand-in for appcompat's language-tag parsing.
package appcompat;

import android.os.LocaleList;

public final class LanguageTagConverter {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
