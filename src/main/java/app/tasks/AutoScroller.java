package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

import app.wallpapers.WallpapersFragment;

/**
 * Kind 9 moves the carousel to its next page, back to the first after the last, and runs again
 * 2500 ms later on the fragment's handler.
 */
public final class AutoScroller implements Runnable {
    public final WallpapersFragment fragment;
    public final ViewPager2 pager;
    public final int kind;
    public final boolean smoothScroll;

    public AutoScroller(WallpapersFragment fragment, ViewPager2 pager, int kind, boolean smoothScroll) {
        this.fragment = fragment;
        this.pager = pager;
        this.kind = kind;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void run() {
        int count = pager.getAdapter().getItemCount();
        pager.setCurrentItem((pager.getCurrentItem() + 1) % count, smoothScroll);
        fragment.handler.postDelayed(this, 2500);
    }
}
