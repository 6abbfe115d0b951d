/*
 * Loads the wallpapers screen in two stages on a fragment's shared fields. Mode 0 runs on a worker
 * thread: it lists the asset folder and asks WallpaperRepository for the main list, shuffles both,
 * and then posts a mode 1 instance to the fragment's main-thread handler one second later. Mode 1
 * replaces the loading layout with the content, binds the three-column grid and the trending
 * pager, builds one indicator dot per trending item, and schedules auto-scrolling. Mode 1 only
 * reads what mode 0 stored, so it relies on being posted after the load.
 */
package app.wallpapers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.WelvaNex.S23UltraWallpapers.R;

import app.wallpaper.ui.AssetGridAdapter;
import app.tasks.AutoScroller;
import pager.PageTransformer;
import base.BaseWallpaperActivity;
import data.WallpaperRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class WallpaperTask implements Runnable {
    public final WallpapersFragment fragment;
    public final int mode;

    public WallpaperTask(WallpapersFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Mode 0 loads the lists in the background, any other mode shows them on the main thread
        switch (mode) {
            case 0:
                WallpapersFragment fragment = this.fragment;
                // When the fragment is not added, loading is skipped, but the mode 1 step below is still
                // posted.
                if (fragment.isAdded()) {
                    try {
                        Context context = fragment.requireContext();
                        String[] wallpapers = null;
                        try {
                            // list returns bare file names inside the folder, not full paths; on
                            // IOException wallpapers stays null.
                            wallpapers = context.getAssets().list("wallpapers/Editors Choice");
                            for (String file : wallpapers) Log.e("files",file);
                        } catch (IOException ignored) {
                        }
                        // A null listing throws NullPointerException here, which the outer catch
                        // logs, so both lists keep their earlier values, which are null on a first
                        // run, and mode 1 reports them as missing.
                        Objects.requireNonNull(wallpapers);
                        fragment.trendingWallpapers = new ArrayList<>(Arrays.asList(wallpapers));
                        // Shuffled in place on each load, so the trending order differs every time
                        // the view is created.
                        Collections.shuffle(fragment.trendingWallpapers);
                        fragment.wallpapers = WallpaperRepository.loadWallpapers((BaseWallpaperActivity) fragment.getActivity());
                        // The repository result may be null; it is only shuffled when present, and
                        // mode 1 treats null and empty alike.
                        if (fragment.wallpapers != null) {
                            Collections.shuffle(fragment.wallpapers);
                        }
                    } catch (Exception e) {
                        Log.e("FragmentWallpapers", "Error fetching wallpapers", e);
                    }
                }
                // Posted even after a failed load, so the loading layout is still replaced; the
                // main-looper handler runs mode 1 on the UI thread.
                fragment.handler.postDelayed(new WallpaperTask(fragment, 1), 1000);
                return;
            default:
                WallpapersFragment fragment2 = this.fragment;
                // isAdded() is checked again because a second has passed since loading.
                if (fragment2.isAdded()) {
                    fragment2.loadingLayout.setVisibility(View.GONE);
                    fragment2.contentLayout.setVisibility(View.VISIBLE);
                    if (fragment2.wallpapers != null && !fragment2.wallpapers.isEmpty()) {
                        ArrayList<?> arrayList = fragment2.wallpapers;
                        BaseWallpaperActivity activity = (BaseWallpaperActivity) fragment2.getActivity();
                        fragment2.gridAdapter = new AssetGridAdapter(arrayList, activity);
                        // Three columns per row.
                        fragment2.gridRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
                        fragment2.gridRecycler.setAdapter(fragment2.gridAdapter);
                        fragment2.gridRecycler.setLayoutAnimation(fragment2.layoutAnimation);
                        fragment2.gridRecycler.setHasFixedSize(true);
                        fragment2.gridRecycler.scheduleLayoutAnimation();
                    } else {
                        Log.e("FragmentWallpapers", "No wallpapers found to display.");
                    }
                    if (fragment2.trendingWallpapers != null && !fragment2.trendingWallpapers.isEmpty()) {
                        final AssetGridAdapter adapter = new AssetGridAdapter((BaseWallpaperActivity) fragment2.getActivity(), fragment2.trendingWallpapers);
                        fragment2.trendingPager.setAdapter(adapter);
                        fragment2.trendingPager.setPageTransformer(new PageTransformer(11));
                        final int pageCount = fragment2.trendingWallpapers.size();
                        if (fragment2.isAdded()) {
                            LinearLayout indicatorLayout = (LinearLayout) fragment2.requireView().findViewById(R.id.bottomIndicator);
                            // Dots from an earlier run are removed first so the count matches the
                            // current list.
                            indicatorLayout.removeAllViews();

                            // For example, 12 trending items give 12 dots of 16 by 16 pixels with
                            // 8 pixel side margins, which is 32 pixels per dot and 384 pixels in
                            // all.
                            for (int i = 0; i < pageCount; i++) {
                                View dot = new View(fragment2.getContext());
                                dot.setBackground(fragment2.indicatorDrawable);
                                LinearLayout.LayoutParams params =
                                        new LinearLayout.LayoutParams(16, 16);
                                params.setMargins(8, 0, 8, 0);
                                indicatorLayout.addView(dot, params);
                            }
                        }
                        // Created only when trending items exist, so onResume() has nothing to repost
                        // otherwise.
                        fragment2.autoScrollTask = new AutoScroller(fragment2, fragment2.trendingPager, 9, false);
                        fragment2.handler.postDelayed(fragment2.autoScrollTask, 2500);
                    } else {
                        Log.e("FragmentWallpapers", "No trending wallpapers found.");
                    }
                }
                return;
        }
    }
}
