/*
 * Main activity that builds a four-page ViewPager2. It registers the wallpapers, categories,
 * online and menu fragments with their titles on a PagerFragmentAdapter, then attaches that
 * adapter to the pager from the layout.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.WelvaNex.S23UltraWallpapers.R;

import app.ads.PagerFragmentAdapter;
import app.wallpapers.MenuFragment;
import app.wallpapers.WallpapersFragment;
import base.BaseWallpaperActivity;
import fragments.NativeAdFragment;
import fragments.WallpaperFragment;

/**
 * Main screen: swipes between the wallpapers, categories, online and menu pages.
 */
public class MainActivity extends BaseWallpaperActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built on the activity's fragment manager and lifecycle, so the page fragments are tied
        // to this activity.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        // Pages are indexed in the order they are added: 0 Wallpapers, 1 Categories, 2 Online, 3
        // Menu.
        adapter.addFragment(new WallpapersFragment(), "Wallpapers");
        adapter.addFragment(new NativeAdFragment(), "Categories");
        adapter.addFragment(new WallpaperFragment(), "Online");
        adapter.addFragment(new MenuFragment(), "Menu");
        ViewPager2 pager = findViewById(R.id.mainViewPager);
        // With four pages, a limit of 3 keeps every page within range from any position: from page
        // 0, pages 1 to 3 are all within 3. Swiping therefore never drops a page's view.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
    }
}
