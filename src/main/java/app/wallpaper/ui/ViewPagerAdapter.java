/*
 * Supplies a ViewPager with one page per entry of urls, each page's image loaded by Glide from
 * baseUrl joined with that entry.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import java.util.ArrayList;

import pager.PagerItemAdapter;

public final class ViewPagerAdapter extends PagerItemAdapter {
    public final ViewPagerFullActivity activity;
    public final ArrayList<String> urls;
    /**
     * Prefixed to every entry as is; no separator is added, so it must already end with one when
     * one is needed.
     */
    public final String baseUrl;

    public ViewPagerAdapter(ViewPagerFullActivity activity, ArrayList<String> urls, String baseUrl) {
        this.activity = activity;
        this.urls = urls;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.urls.size();
    }

    @Override
    public final View instantiateItem(ViewPager viewPager, int position) {
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        View page = LayoutInflater.from(viewPagerFullActivity).inflate(R.layout.pager_page, viewPager, false);

        // For example, baseUrl "img/" and entry "7.jpg" give the Uri "img/7.jpg", which is loaded
        // into the page's image.
        com.bumptech.glide.Glide.with(viewPagerFullActivity).load(Uri.parse(this.baseUrl + this.urls.get(position))).into((ImageView) page.findViewById(R.id.pageImage));
        viewPager.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are their own keys, as returned by instantiateItem, so only identity is compared.
        return view == obj;
    }
}
