/*
 * Implements three unrelated callbacks. Window insets become view padding, a save result is logged
 * under a debug tag, and a consent failure is logged as a warning with its code and message.
 */
package views;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import consent.ConsentFormError;
import consent.OnConsentInfoUpdateFailureListener;
import wallpaper.ads.ImageSaveListener;

/**
 * Kinds 3, 4, 5, 7 and 11 pad their view by the system bars; kind 6 logs a save result; kind 8
 * logs a failed consent request.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, ImageSaveListener, OnConsentInfoUpdateFailureListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // systemBars covers both the status and navigation bars, so content is padded clear of
        // both.
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding the view had from its layout, on every inset dispatch.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }

    @Override
    public final void onComplete(Uri imageUri, boolean isSuccess) {
        Log.d("ImageFunctions", "Saved " + imageUri + ": " + isSuccess);
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentFormError error) {
        Log.w("GoToContent", "Consent error: " + error.errorCode + " - " + error.message);
    }
}
