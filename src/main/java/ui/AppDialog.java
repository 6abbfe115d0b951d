package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog; AlertDialogBuilder.create() makes it.
 */
public final class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
