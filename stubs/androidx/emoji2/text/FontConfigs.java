// Stand-in for emoji2's default font config lookup: null without an emoji font provider on the device.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;


import java.util.List;

public final class FontConfigs {
    public static g create(Context context) {
        List<ResolveInfo> found = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (found == null || found.isEmpty()) {
            return null;
        }
        ProviderInfo p = found.get(0).providerInfo;
        return new g(new q_2(context, new FontRequest(p.authority, p.packageName, "emojicompat-emoji-font")));
    }
}
