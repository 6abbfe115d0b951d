// Stand-in for emoji2's font-provider metadata loader as the app reaches it: fetches the emoji font on r.
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.io.InputStream;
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
        // Unlike emoji2, which creates its own background executor when none is set, this stub
        // needs r set before c is called.
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                Typeface typeface = result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK
                        ? null : FontsContract.buildTypeface(context, null, result.getFonts());
                if (typeface == null) {
                    throw new RuntimeException("Emoji font not loaded, status " + result.getStatusCode());
                }
                try (InputStream in = context.getContentResolver().openInputStream(result.getFonts()[0].getUri())) {
                    callback.onLoaded(MetadataRepo.create(typeface, in));
                }
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
