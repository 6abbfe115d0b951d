// Stand-in for emoji2's font loader source as the app reaches it (holds the context).
package androidx.emoji2.text;

import android.content.Context;

public final class l_2 {
    public final Context n;

    public l_2(Context n) {
        this.n = n;
    }
}
