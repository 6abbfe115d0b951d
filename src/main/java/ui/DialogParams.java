package ui;

import android.view.View;

/**
 * What AlertDialogBuilder puts in its dialog: the custom view.
 */
public final class DialogParams {
    public View view;
}
