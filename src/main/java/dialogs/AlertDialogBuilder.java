package dialogs;

import android.content.Context;

import ui.AppDialog;
import ui.DialogParams;

/**
 * Builds an AppDialog that shows params.view.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        dialog.setView(params.view);
        return dialog;
    }
}
