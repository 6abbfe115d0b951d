/*
 * One listener type that serves both ViewPager and ViewPager2; only kind 2 acts, highlighting the
 * dot under the carousel that matches the selected page.
 */
package pager;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.WelvaNex.S23UltraWallpapers.R;

import app.wallpapers.WallpapersFragment;

/**
 * Page listener for both pager kinds: kind 2 marks the current dot under the wallpapers page's
 * carousel; kind 10 only follows the pages.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind) {
        this(kind, null);
    }

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * One method serves both pagers because both APIs share this signature; ViewPager2's callback
     * already supplies the other two methods that ViewPager's interface needs.
     */
    @Override
    public final void onPageSelected(int position) {
        if (kind == 2) {
            WallpapersFragment fragment = (WallpapersFragment) target;
            LinearLayout dots = fragment.requireView().findViewById(R.id.bottomIndicator);
            for (int i = 0; i < dots.getChildCount(); i++) {
                // Example: with three dots and position 1, dot 1 gets placeholder and dots 0 and 2
                // get indicatorDrawable; a position past the last dot marks none.
                dots.getChildAt(i).setBackground(i == position ? fragment.placeholder : fragment.indicatorDrawable);
            }
        }
    }
}
