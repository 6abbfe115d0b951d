/*
 * Handles a back press with an action chosen by kind and applied to the stored target. The target
 * must have the matching type: an Activity for the finishing kinds, GoToContent for kind 2 and a
 * FragmentManager for kind 6. The shown constructors set only kind, target and enabled, and leave
 * the listener list empty.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds a kind, a target and a listener list; the fragment constructor fixes kind 6 and starts
 * disabled, the others start enabled. On a back press kinds 0, 1 and 4 close their activity, 2
 * asks GoToContent whether to exit, and 6 pops the fragment back stack.
 */
public final class ListenerRecord extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public Object callback;
    public Object target;
    public int kind;
    /**
     * A copy of the starting flag handed to the superclass at construction.
     */
    public boolean enabled;

    public ListenerRecord(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerRecord(int kind, Object obj) {
        this(true);
        this.kind = kind;
        this.target = obj;
    }

    public ListenerRecord(FragmentManager fragmentTarget) {
        this(false);
        // Starts disabled, so this callback gets no back presses until it is enabled through the
        // superclass.
        this.kind = 6;
        this.target = fragmentTarget;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 2: {
                GoToContent activity = (GoToContent) this.target;
                View view = activity.getLayoutInflater().inflate(R.layout.exit_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                // Exit maps to DialogActionListener action 0 and rate to action 1, and each
                // listener receives the dialog.
                view.findViewById(R.id.exitButton).setOnClickListener(new DialogActionListener(activity, 0, dialog));
                view.findViewById(R.id.rateButton).setOnClickListener(new DialogActionListener(activity, 1, dialog));
                // Back only shows the dialog; the activity stays open unless a dialog button acts.
                dialog.show();
                return;
            }
            case 6:
                ((FragmentManager) this.target).popBackStack();
                return;
            // Kinds 0, 1 and 4, and any other kind not listed above, end up here, so the target
            // must be an Activity.
            default: {
                Activity activity = (Activity) this.target;
                activity.finish();
                // Called right after finish, so the closing screen uses the stay and fade-out
                // animations.
                activity.overridePendingTransition(R.anim.stay, R.anim.anime_fadeout);
            }
        }
    }
}
