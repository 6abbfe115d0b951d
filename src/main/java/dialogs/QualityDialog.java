package dialogs;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog anchored to the bottom of the screen, for the download quality options.
 */
public final class QualityDialog extends AppCompatDialog {

    public QualityDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
