/*
 * Closes the given dialog when its view is clicked. Both mode branches call dismiss in the same
 * way, so any mode value gives the same result; the dialog must not be null.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog appDialog, int mode) {
        this.mode = mode;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
