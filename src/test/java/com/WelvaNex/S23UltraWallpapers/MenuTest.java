/*
 * Robolectric tests for the menu page hosted by MainActivity: its share, more-apps, privacy and
 * rate buttons, their fallbacks when no activity can take an intent, and how the native ad fills
 * or hides each asset slot. start() finds the MenuFragment and its ad container before each test.
 * click() reports a button's outcome as the started intent's data or, when nothing started, the
 * latest toast text. browser() registers an activity that accepts https VIEW intents so link
 * buttons can resolve.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.WelvaNex.S23UltraWallpapers.activities.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import app.wallpaper.ui.BackgroundTask;
import app.wallpapers.MenuFragment;
import fragments.NativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String STORE = "https://play.google.com/store/apps/";
    ActivityController<MainActivity> c;
    MainActivity a;
    MenuFragment f;
    FrameLayout box;

    @Before
    public void start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // Scans every attached fragment; the last MenuFragment found wins, and f stays null if
        // none is attached.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof MenuFragment) f = (MenuFragment) x;
        }
        box = f.rootView.findViewById(R.id.menu_ad_container);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so one click reads only its own
     * launch; null means the button fell back to a toast.
     */
    String click(int id) {
        f.rootView.findViewById(id).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? ShadowToast.getTextOfLatestToast() : i.getDataString();
    }

    void browser() throws Exception {
        ComponentName b = new ComponentName("web", "web.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(b);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(b, filter);
    }

    int shown(int id) {
        return box.findViewById(id).getVisibility();
    }

    @Test
    public void buttonsStartTheirPagesAndTheAdShows() throws Exception {
        // The ad arrives asynchronously: polls up to 100 times, sleeping 20 ms and running the
        // main looper each time, about two seconds at most, until the container has a child.
        for (int n = 0; n < 100 && box.getChildCount() == 0; n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("menu-native", ((TextView) box.findViewById(R.id.menuAdHeadline)).getText().toString());
        f.rootView.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Check out this app: " + STORE + "details?id=" + a.getPackageName(),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://dev?id=0000000000000000000", click(R.id.moreapps));
        browser();
        assertEquals("https://developer.example/privacypolicy", click(R.id.privacy));
        assertEquals("market://details?id=" + a.getPackageName(), click(R.id.rateus));
        // Destroying the activity must shut down the fragment's executor.
        c.destroy();
        assertTrue(f.executor.isShutdown());
    }

    @Test
    public void eachButtonFallsBack() throws Exception {
        // With activity checking on, starting an intent that no activity resolves fails, so each
        // button shows its fallback toast.
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals("No app available to share", click(R.id.share));
        assertEquals("Unable to open link. Please install a browser or the Play Store app.", click(R.id.moreapps));
        assertEquals("No app found to open the link", click(R.id.privacy));
        assertEquals("No browser found to open Play Store link.", click(R.id.rateus));
        browser();
        // With a browser present, more-apps and rate fall back to the https store page instead of
        // a toast.
        assertEquals(STORE + "dev?id=0000000000000000000", click(R.id.moreapps));
        assertEquals(STORE + "details?id=" + a.getPackageName(), click(R.id.rateus));
    }

    /**
     * NativeAd subclass with headline "h"; full decides whether body, call to action, advertiser
     * and icon are present or null, while the star rating is always 4.0.
     */
    static class Ad extends NativeAd {
        final boolean full;

        Ad(boolean full) {
            super("h");
            this.full = full;
        }

        public String getBody() { return full ? "b" : null; }
        public String getCallToAction() { return full ? "c" : null; }
        public String getAdvertiser() { return full ? "adv" : null; }
        public Double getStarRating() { return 4.0; }
        public Image getIcon() {
            Drawable d = new ColorDrawable();
            return full ? () -> d : null;
        }
    }

    @Test
    public void adFillsEachAssetOrHidesItsSlot() {
        // Each task runs synchronously on the test thread and repopulates the same container.
        WeakReference<View> root = new WeakReference<>(f.rootView);
        new BackgroundTask(f, root, new Ad(true), 5).run();
        assertEquals("b", ((TextView) box.findViewById(R.id.menuAdBody)).getText().toString());
        assertEquals("c", ((Button) box.findViewById(R.id.menuAdCta)).getText().toString());
        assertEquals("adv", ((TextView) box.findViewById(R.id.menuAdAdvertiser)).getText().toString());
        assertTrue(((ImageView) box.findViewById(R.id.menuAdIcon)).getDrawable() instanceof ColorDrawable);
        // With an advertiser present the stars are expected GONE even though a rating exists.
        assertEquals(View.GONE, shown(R.id.menuAdStars));
        new BackgroundTask(f, root, new Ad(false), 5).run();
        // A second bind replaces the container's content rather than adding beside it.
        assertEquals(1, box.getChildCount());
        assertEquals(4f, ((RatingBar) box.findViewById(R.id.menuAdStars)).getRating(), 0);
        assertEquals(View.VISIBLE, shown(R.id.menuAdStars));
        assertEquals(View.INVISIBLE, shown(R.id.menuAdAdvertiser));
        assertEquals(View.INVISIBLE, shown(R.id.menuAdBody));
        assertEquals(View.INVISIBLE, shown(R.id.menuAdCta));
        assertEquals(View.GONE, shown(R.id.menuAdIcon));
        // An ad built from only its headline leaves the stars INVISIBLE rather than GONE.
        new BackgroundTask(f, root, new NativeAd("h"), 5).run();
        assertEquals(View.INVISIBLE, shown(R.id.menuAdStars));
        new NativeAdListener(f, 1, root).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertEquals(View.GONE, box.getVisibility());
    }
}
