/*
 * Implemented as a Runnable so it can be posted to a handler; the two constructors differ only in
 * the order of their arguments.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; the constructor used fixes the mode,
 * which picks the text.
 */
public final class ToastRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final String message;

    /**
     * Mode 0 shows the message exactly as given.
     */
    public ToastRunnable(Context context, String str) {
        this.mode = 0;
        this.context = context;
        this.message = str;
    }

    /**
     * Mode 1 treats a null message as success and shows the fixed downloaded text; any other
     * message is shown after a prefix, so "error" becomes "Failed: error".
     */
    public ToastRunnable(String str, Context context) {
        this.mode = 1;
        this.message = str;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.message;
        switch (this.mode) {
            case 0: {
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                if (str != null) {
                    Toast.makeText(context, "Failed: ".concat(str), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(context, "Wallpaper downloaded successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
