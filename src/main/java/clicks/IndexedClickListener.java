/*
 * Click listener that closes the given activity with a fade-out.
 */
package clicks;

import android.app.Activity;
import android.view.View;

import com.WelvaNex.S23UltraWallpapers.R;

/**
 * Kind 3: the back button closes its activity with the close transition.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public IndexedClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // Called right after finish so that this transition replaces the default: the screen
        // underneath enters with R.anim.stay while the closing one plays anime_fadeout.
        activity.overridePendingTransition(R.anim.stay, R.anim.anime_fadeout);
    }
}
