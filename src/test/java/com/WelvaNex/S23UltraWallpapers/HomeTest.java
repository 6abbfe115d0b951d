/*
 * Tests the home screen: button navigation and press animation, the rating-prompt schedule kept in
 * RatePreferences, and the back-press exit dialog. It also covers consent-driven ad setup, native
 * ad filling, and the toasts shown when no app handles a store link. Static singletons are cleared
 * before each test, and each launch clears the consent state's update flag and polls until
 * adsInitialized is set.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.WelvaNex.S23UltraWallpapers.activities.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.AdLoadListener;
import app.ads.NativeAdPopulator;
import consent.ConsentModule;
import consent.ConsentProvider;
import consent.ConsentState;
import prefs.RatePreferences;
import rate.RatingPrompt;
import wallpaper.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This app's Play Store link. The rate actions and the infinite-featured button open it.
     */
    static final String MARKET = "market://details?id=com.WelvaNex.S23UltraWallpapers";
    GoToContent home;

    @Before
    public void reset() {
        // RatingPrompt and both AdManager ads are static, so values from an earlier test would
        // otherwise carry into the next.
        RatingPrompt.instance = null;
        AdManager.downloadAd = AdManager.wallpaperAd = null;
    }

    /** Starts the home screen as the app does and waits for its consent request to finish. */
    GoToContent start() throws InterruptedException {
        // The consent state is one shared object reached through ConsentModule. Clearing
        // infoUpdated keeps a previous launch's result from carrying into this one.
        ConsentState state = (ConsentState) ((ConsentProvider) ConsentModule.get(null).informationProvider).get();
        state.infoUpdated = false;
        home = Robolectric.buildActivity(GoToContent.class).setup().get();
        // Polls up to 200 times with 10 ms sleeps, about 2 s, and drains the main looper each
        // round so callbacks delivered there run. It returns even if ads never initialize, leaving
        // that to the assertions.
        for (int i = 0; i < 200 && !home.adsInitialized.get(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        return home;
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String click(int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns the class name for an explicit intent, the data URI for a view intent, or null
        // when nothing started, as when a link had no handler.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /** The rating dialog shown by this launch, or null. */
    AlertDialog launch() throws InterruptedException {
        // getLatestAlertDialog keeps its value across launches, so comparing it with the earlier
        // dialog shows whether this launch opened a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == before ? null : d;
    }

    @Test
    public void buttonsOpenTheirPagesAndShrinkOnPress() throws Exception {
        start();
        assertEquals(MainActivity.class.getName(), click(R.id.goToFeatured));
        // The category and infinite buttons open store pages rather than activities: the developer
        // page and this app's market link.
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", click(R.id.goToCategory));
        assertEquals(MARKET, click(R.id.goToFeaturedInfinite));
        View b = home.findViewById(R.id.goToFeatured);
        // A press scales the button to 0.95 and a release restores 1. The 300 ms of virtual time
        // lets each animation finish.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(300);
        assertEquals(0.95f, b.getScaleX(), 0.001f);
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(300);
        assertEquals(1f, b.getScaleX(), 0.001f);
    }

    @Test
    public void ratingPromptShowsFromFourthLaunchAndRateStopsIt() throws Exception {
        // Launches one to three show nothing. The fourth shows the prompt, and the counter reads
        // 4, so it includes the current launch.
        for (int i = 1; i < 4; i++) assertNull(launch());
        AlertDialog d = launch();
        assertEquals(home.getString(R.string.rate_title), shadowOf(d).getTitle().toString());
        assertEquals(4, RatePreferences.get(home).getInt("android_rate_launch_times", 0));
        // Rate opens the market link and clears the agree flag, which stops the prompt for good.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(RatePreferences.get(home).getBoolean("android_rate_is_agree_show_dialog", true));
    }

    @Test
    public void ratingPromptWaitsADayAfterLaterAndStopsAfterNo() throws Exception {
        for (int i = 1; i < 4; i++) launch();
        // Later, the neutral button, stores the current time as the remind time, and the very next
        // launch shows nothing.
        launch().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertNull(launch());
        SharedPreferences prefs = RatePreferences.get(home);
        long remind = prefs.getLong("android_rate_remind_interval", 0);
        assertTrue(System.currentTimeMillis() - remind < 60000);
        // Moving the stored time back one day, 86,400,000 ms, lets the next launch prompt again.
        prefs.edit().putLong("android_rate_remind_interval", remind - 86400000).commit();
        // No, the negative button, stops the prompt permanently.
        launch().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(launch());
    }

    @Test
    public void backPressAsksToExitOrRate() throws Exception {
        start();
        // Back opens the exit dialog. Its rate button closes it and opens the market link, and a
        // second back followed by exit finishes the home screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rateButton).performClick();
        assertFalse(d.isShowing());
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void consentStartsAdsAndFillsTheNativeAd() throws Exception {
        start();
        // Once consent completes, both static ads are set and the placeholder holds exactly one
        // inflated native ad view.
        assertNotNull(AdManager.downloadAd);
        assertNotNull(AdManager.wallpaperAd);
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        assertEquals("home-native", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
    }

    void resolvable(String url) {
        // Registers a handler for exactly this URL, so a view intent for it resolves.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ShadowResolveInfo.newResolveInfo("store", "store", "store.Main"));
    }

    @Test
    public void storeLinksFallBack() throws Exception {
        start();
        // With checkActivities on, starting an intent that nothing resolves throws, so the app's
        // fallback toasts run instead.
        shadowOf(home.getApplication()).checkActivities(true);
        assertNull(click(R.id.goToCategory));
        assertEquals("No application found to open the link. Please install a browser or the Play Store.", ShadowToast.getTextOfLatestToast());
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
        assertEquals("No application available to open the Play Store link.", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.goToFeaturedInfinite));
        assertEquals("No application found to open the link. Please install a browser or the Play Store.", ShadowToast.getTextOfLatestToast());
        String web = "https://play.google.com/store/apps/details?id=com.WelvaNex.S23UltraWallpapers";
        resolvable(web);
        assertEquals(web, click(R.id.goToFeaturedInfinite));
        resolvable("market://dev?id=DEVELOPER_ID");
        assertEquals("market://dev?id=DEVELOPER_ID", click(R.id.goToCategory));
    }

    @Test
    public void nativeAdFillsEachAssetAndHidesOnFailure() throws Exception {
        start();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        // Before an ad arrives, the optional views start hidden: INVISIBLE for the texts and
        // stars, GONE for the icon.
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_advertiser).getVisibility());
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_stars).getVisibility());
        // This ad provides a body, call to action, icon and advertiser, but no star rating.
        new NativeAdPopulator(home).onNativeAdLoaded(new NativeAd("h") {
            public String getBody() { return "body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return ColorDrawable::new; }
            public String getAdvertiser() { return "adv"; }
        });
        // Each loaded ad replaces the previous view, so the slot keeps one child.
        assertEquals(1, slot.getChildCount());
        assertEquals("body", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, slot.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.VISIBLE, slot.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals("adv", ((TextView) slot.findViewById(R.id.ad_advertiser)).getText().toString());
        // Without a rating, the stars are GONE.
        assertEquals(View.GONE, slot.findViewById(R.id.ad_stars).getVisibility());
        // This ad has only a rating, so the stars show 4.5 and the missing advertiser becomes
        // INVISIBLE.
        new NativeAdPopulator(home).onNativeAdLoaded(new NativeAd("h") {
            public Double getStarRating() { return 4.5; }
        });
        RatingBar stars = slot.findViewById(R.id.ad_stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(4.5f, stars.getRating(), 0.01f);
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_advertiser).getVisibility());
        // A failed load on the home listener (1, as UiTask uses) empties the slot and removes it
        // from layout.
        new AdLoadListener(home, 1).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
    }
}
