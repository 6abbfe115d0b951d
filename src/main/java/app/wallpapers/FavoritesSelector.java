/*
 * Runnable that moves the fragment's category spinner to its last row.
 */
package app.wallpapers;

import android.widget.Spinner;

import fragments.WallpaperFragment;

/**
 * Kind 0: selects "Your Favourites", the spinner's last row.
 */
public final class FavoritesSelector implements Runnable {
    public final WallpaperFragment fragment;
    public final int kind;

    public FavoritesSelector(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Spinner spinner = fragment.categorySpinner;
        // Needs the adapter from showCategories, where "Your Favourites" is the last row; if that
        // row is already selected, the spinner reports no new selection.
        spinner.setSelection(spinner.getAdapter().getCount() - 1);
    }
}
