package app.ads;

import androidx.fragment.app.G_2;

import java.util.ArrayList;

public final class PagerFragmentAdapter extends androidx.viewpager2.adapter.b_2 {
    /**
     * fragments and titles are parallel lists kept in step only by addFragment; the same index
     * gives a fragment and its title.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public PagerFragmentAdapter(G_2 fm, androidx.lifecycle.t_2 lifecycle) {
        super(fm, lifecycle);
    }

    @Override // androidx.viewpager2.adapter.b_2
    public final int a() {
        return fragments.size();
    }

    public final void addFragment(androidx.fragment.app.r_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
