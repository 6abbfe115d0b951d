// Stand-in for emoji2's font-provider metadata loader as the first commit reaches it: fetches the emoji font on r.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class q_2 implements i_2 {
    public final Object p = new Object();
    public Executor r;
    private final Context context;
    private final FontRequest request;

    public q_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void c(k_2 callback) {
        Executor executor;
        synchronized (p) {
            executor = r;
        }
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK
                        || FontsContract.buildTypeface(context, null, result.getFonts()) == null) {
                    throw new RuntimeException("Emoji font not loaded, status " + result.getStatusCode());
                }
                callback.onLoaded();
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
