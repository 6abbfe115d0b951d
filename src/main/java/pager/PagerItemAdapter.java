/*
 * PagerAdapter that narrows the container-based page callbacks to ViewPager-typed abstract methods
 * for its subclasses.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * PagerAdapter whose subclasses make and remove page views on the ViewPager itself.
 */
public abstract class PagerItemAdapter extends PagerAdapter {

    public abstract View instantiateItem(ViewPager viewPager, int position);

    public abstract void destroyItem(ViewPager viewPager, Object obj);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Casting the container means the adapter works only on a ViewPager; any other container
        // throws ClassCastException.
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        // The position is dropped, so subclasses identify the page by the view object alone.
        destroyItem((ViewPager) container, obj);
    }
}
