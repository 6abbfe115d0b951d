/*
 * Robolectric tests for the route from the home screen into the four-page main screen: the bundled
 * wallpaper grid and trending carousel, the category list and per-folder listing, and the
 * repository's asset listing. Each test reaches MainActivity through main(), which clicks the home
 * button and replays the intent that click started, so screens are wired as in the app. Pages load
 * off the main thread, so tests call drain on a page's executor before reading adapters. tap()
 * clicks a view and returns the intent its activity started.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.WelvaNex.S23UltraWallpapers.activities.*;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.AdLoadListener;
import app.ads.PagerFragmentAdapter;
import app.wallpaper.ui.ItemViewHolder;
import app.wallpaper.ui.WallpaperAdapter;
import app.wallpapers.MenuFragment;
import app.wallpapers.WallpapersFragment;
import data.WallpaperRepository;
import fragments.NativeAdFragment;
import fragments.WallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Advances the paused main looper's clock by ms and runs each task that falls due, so posted
     * delays and auto-scroll timers fire without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the pool finish its queued loads (bounded), then runs what they posted to the main looper. */
    static void drain(ExecutorService e) throws Exception {
        e.shutdown();
        assertTrue(e.awaitTermination(10, TimeUnit.SECONDS));
        idle(1500);
    }

    /**
     * Builds the home activity fully, presses its featured button, then builds MainActivity from
     * the intent that click started; the controller is returned so tests can pause and resume it.
     */
    static ActivityController<MainActivity> main() {
        GoToContent home = Robolectric.buildActivity(GoToContent.class).setup().get();
        home.findViewById(R.id.goToFeatured).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, which here is the
     * position; the cast is unchecked, so a wrong type fails only where the caller assigns it.
     */
    static <T> T page(MainActivity m, int i) {
        return (T) m.getSupportFragmentManager().findFragmentByTag("f" + i);
    }

    /**
     * The one-second idle lets click handlers that post or delay the launch run. The view's
     * context must be the Activity itself, and getNextStartedActivity consumes the intent, so each
     * tap reads only its own launch.
     */
    static Intent tap(View v) {
        v.performClick();
        idle(1000);
        return shadowOf((android.app.Activity) v.getContext()).getNextStartedActivity();
    }

    @Test
    public void homeOpensMainScreenWithFourPages() {
        MainActivity m = main().get();
        ViewPager2 pager = m.findViewById(R.id.mainViewPager);
        PagerFragmentAdapter a = (PagerFragmentAdapter) pager.getAdapter();
        assertEquals(Arrays.asList("Wallpapers", "Categories", "Online", "Menu"), a.titles);
        // Jumping to the last page without smooth scroll makes the pager create the earlier pages
        // too, so all four tags resolve; only the current page is checked as resumed.
        pager.setCurrentItem(3, false);
        idle(100);
        assertTrue(page(m, 0) instanceof WallpapersFragment);
        assertTrue(page(m, 1) instanceof NativeAdFragment);
        assertTrue(page(m, 2) instanceof WallpaperFragment);
        assertTrue(((MenuFragment) page(m, 3)).isResumed());
    }

    @Test
    public void wallpapersPageListsBundledAndOpensViewer() throws Exception {
        MainActivity m = main().get();
        WallpapersFragment f = page(m, 0);
        drain(f.executor);
        assertEquals(View.GONE, f.loadingLayout.getVisibility());
        // Nine grid items are three bundled folders of three images each; the carousel holds
        // three.
        assertEquals(9, f.gridRecycler.getAdapter().getItemCount());
        assertEquals(3, f.trendingPager.getAdapter().getItemCount());
        Intent i = tap(f.gridRecycler.getChildAt(1));
        assertEquals(ViewPagerFullActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(f.wallpapers, i.getStringArrayListExtra("wallpapers"));
        assertEquals(1, i.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/", i.getStringExtra("prefix"));
        // ViewPager2 keeps its pages in an inner RecyclerView, its only child, so that view's
        // first child is the first carousel page.
        i = tap(((ViewGroup) f.trendingPager.getChildAt(0)).getChildAt(0));
        assertEquals(f.trendingWallpapers, i.getStringArrayListExtra("wallpapers"));
        assertEquals(0, i.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/Editors Choice/", i.getStringExtra("prefix"));
    }

    @Test
    public void categoriesOpenListingOfTheFolder() throws Exception {
        MainActivity m = main().get();
        NativeAdFragment c = page(m, 1);
        drain(c.executor);
        View v = c.requireView();
        RecyclerView r = v.findViewById(R.id.categoriesRecycler);
        WallpaperAdapter a = (WallpaperAdapter) r.getAdapter();
        assertEquals(Arrays.asList("Abstract", "Editors Choice", "Nature"), a.names);
        NativeAdView ad = (NativeAdView) ((ViewGroup) v.findViewById(R.id.categories_ad_container)).getChildAt(0);
        // The test expects the inflated native ad's headline to carry the text of the
        // native_id_categories string.
        assertEquals(m.getString(R.string.native_id_categories), ((TextView) ad.getHeadlineView()).getText().toString());
        Intent i = tap(r.getChildAt(2));
        assertEquals("Nature", i.getStringExtra("folder"));
        // The intent from the category tap is replayed into a fresh listing activity, which loads
        // its folder on its own executor.
        CategoryListingActivity l = Robolectric.buildActivity(CategoryListingActivity.class, i).setup().get();
        drain(l.executor);
        assertEquals("Nature", ((TextView) l.findViewById(R.id.categoryTitle)).getText().toString());
        // Compared as sets, so the listing passes in any file order.
        assertEquals(new HashSet<>(Arrays.asList("nature1.jpg", "nature2.jpg", "nature3.jpg")), new HashSet<>(l.adapter.names));
        i = tap(l.wallpapersRecycler.getChildAt(2));
        assertEquals(ViewPagerFullActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(l.wallpapers, i.getStringArrayListExtra("wallpapers"));
        assertEquals(2, i.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/Nature/", i.getStringExtra("prefix"));
    }

    /**
     * Checks the three dots by drawable identity: the dot at cur must hold the fragment's
     * placeholder instance, the others its indicatorDrawable, and the pager must sit on cur.
     */
    static void dot(WallpapersFragment f, int cur) {
        ViewGroup d = f.requireView().findViewById(R.id.bottomIndicator);
        assertEquals(3, d.getChildCount());
        for (int i = 0; i < 3; i++) assertSame(i == cur ? f.placeholder : f.indicatorDrawable, d.getChildAt(i).getBackground());
        assertEquals(cur, f.trendingPager.getCurrentItem());
    }

    @Test
    public void carouselDotsFollowAutoScrollThatWrapsAndPauses() throws Exception {
        ActivityController<MainActivity> c = main();
        WallpapersFragment f = page(c.get(), 0);
        drain(f.executor);
        int p = f.trendingPager.getCurrentItem();
        dot(f, p);
        // Each 2500 ms step advances one page modulo 3, so from p = 2 the dots go 0, 1, 2,
        // wrapping back to the start.
        for (int k = 1; k <= 3; k++) {
            idle(2500);
            dot(f, (p + k) % 3);
        }
        // While paused, 6000 ms brings no change; after resume the timer starts over, so at 2400
        // ms nothing has moved and at 2500 ms the carousel steps once.
        c.pause();
        idle(6000);
        dot(f, p);
        c.resume();
        idle(2400);
        dot(f, p);
        idle(100);
        dot(f, (p + 1) % 3);
    }

    @Test
    public void repositoryListsEveryWallpaperAsFolderAndFile() {
        // Expected order is folder by folder, each file written as folder/file.
        assertEquals(Arrays.asList("Abstract/abstract1.jpg", "Abstract/abstract2.jpg", "Abstract/abstract3.jpg",
                "Editors Choice/ec1.jpg", "Editors Choice/ec2.jpg", "Editors Choice/ec3.jpg",
                "Nature/nature1.jpg", "Nature/nature2.jpg", "Nature/nature3.jpg"), WallpaperRepository.loadWallpapers(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void listingOfEmptyFolderHidesFailedBannerAndCloses() throws Exception {
        Intent i = new Intent().putExtra("folder", "Missing");
        CategoryListingActivity l = Robolectric.buildActivity(CategoryListingActivity.class, i).setup().get();
        drain(l.executor);
        assertEquals(View.GONE, l.rootLayout.getVisibility());
        assertEquals(0, l.adapter.getItemCount());
        // A separate adapter checks that binding a name puts it in the row title, apart from the
        // empty listing.
        WallpaperAdapter a = new WallpaperAdapter(0);
        a.names = new ArrayList<>(Arrays.asList("Missing"));
        a.context = l;
        ItemViewHolder h = (ItemViewHolder) a.createViewHolder(l.wallpapersRecycler, 0);
        a.bindViewHolder(h, 0);
        assertEquals("Missing", h.title.getText().toString());
        View banner = l.findViewById(R.id.bannerContainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        new AdLoadListener(l, 0).onAdFailedToLoad(new LoadAdError(1, "no fill"));
        assertEquals(View.GONE, banner.getVisibility());
        l.backButton.performClick();
        assertTrue(l.isFinishing());
        // A fresh activity checks that system back through the dispatcher also finishes it.
        l = Robolectric.buildActivity(CategoryListingActivity.class, i).setup().get();
        l.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(l.isFinishing());
    }
}
