/*
 * Runnable that puts the spinner_background drawable back on the given spinner when run.
 */
package D;

import android.widget.Spinner;

import com.WelvaNex.S23UltraWallpapers.R;

import app.wallpaper.ui.WallpaperAdapter2;

/**
 * Kind 5: gives the spinner its own background back after an unfavourite.
 */
public final class SpinnerBackgroundReset implements Runnable {
    public final WallpaperAdapter2 adapter;
    public final int kind;
    public final Spinner spinner;

    public SpinnerBackgroundReset(WallpaperAdapter2 adapter, int kind, Spinner spinner) {
        this.adapter = adapter;
        this.kind = kind;
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        // setBackgroundResource replaces whatever background was set on the spinner before, so any
        // background another step applied is discarded.
        spinner.setBackgroundResource(R.drawable.spinner_background);
    }
}
