/*
 * Supplies the full-screen ViewPager with one page per URL, each an inflated page layout whose
 * image Glide loads from that URL.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;

import java.util.ArrayList;

import pager.PagerItemAdapter;

public final class FullscreenPagerAdapter extends PagerItemAdapter {
    public final FullscreenActivityOnline activity;
    public final ArrayList<String> urls;

    public FullscreenPagerAdapter(FullscreenActivityOnline activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        // The key is the page view itself, so removing it drops that page from the pager.
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // One page per URL; an empty list gives an empty pager.
        return this.urls.size();
    }

    @Override
    public final View instantiateItem(ViewPager viewPager, int position) {
        FullscreenActivityOnline fullscreenActivityOnline = this.activity;
        // Inflated without attaching, then added to the pager at the end so the pager holds
        // exactly this page.
        View page = LayoutInflater.from(fullscreenActivityOnline).inflate(R.layout.pager_page, viewPager, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.pageImage);
        com.bumptech.glide.Glide.with(fullscreenActivityOnline).load(this.urls.get(position)).into(imageView);
        viewPager.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key, so a page matches its key only
        // by identity.
        return view == obj;
    }
}
