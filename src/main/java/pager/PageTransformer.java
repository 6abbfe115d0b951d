package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Kind 11 shrinks the carousel's pages by their distance from the centre; kind 27 is the rating
 * prompt's listener and is only stored.
 */
public final class PageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transformPage(View page, float position) {
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
