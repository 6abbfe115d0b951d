/*
 * Caches the label TextView of a closed-spinner row, stored as the view's tag.
 */
package app.wallpaper.ui;

import android.widget.TextView;

public final class SpinnerItemHolder {

    public TextView label;
}
