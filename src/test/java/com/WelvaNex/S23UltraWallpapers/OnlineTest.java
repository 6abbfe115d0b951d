/*
 * Robolectric tests for the online page and its full-screen viewer, run against a real HTTP server
 * on a local port that serves the asset wallpaper folders. page() starts that server, builds
 * MainActivity and waits for the online page's category spinner; shown() and row() read adapter
 * items and bound rows. Favourites live in the FAVORITES shared preferences as a string set, which
 * store() seeds and stored() reads. Viewer tests route saved image bytes into an in-memory stream
 * and decode only their bounds. Loads run on background threads, so await() sleeps in real time
 * while advancing the looper.
 */
package com.WelvaNex.S23UltraWallpapers;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.WelvaNex.S23UltraWallpapers.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.wallpaper.ui.CategorySpinnerAdapter;
import app.wallpaper.ui.WallpaperAdapter2;
import app.wallpaper.ui.WallpaperViewHolder;
import fragments.WallpaperFragment;
import server.IndexServer;
import wallpaper.ads.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * Each Nature URL here is this prefix plus a number and .jpg, on the same port IndexServer is
     * started on.
     */
    static final String N = "http://127.0.0.1:8765/Nature/nature";
    HttpServer server;
    ByteArrayOutputStream saved = new ByteArrayOutputStream();

    @After
    public void stop() {
        // Stops with no grace delay so the port is free for the next test.
        if (server != null) server.stop(0);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Up to 500 rounds of a 20 ms sleep plus 10 ms of looper time, about ten seconds real, then
     * fails if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void store(String url) {
        // commit writes synchronously, so the set is in place before any page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("FAVORITES", 0).edit().putStringSet("favoriteWallpapers", Set.of(url)).commit();
    }

    static Set<String> stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FAVORITES", 0).getStringSet("favoriteWallpapers", null);
    }

    /** The online page as MainActivity hosts it, once its index is loaded. */
    WallpaperFragment page(boolean serve) throws Exception {
        // When serve is false the caller has already started its own server on this port.
        if (serve) server = IndexServer.start(new File("src/main/assets/wallpapers"), 8765);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tag f2 is the third pager page, the online page.
        WallpaperFragment page = (WallpaperFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        // The test treats the spinner adapter as set once the index load ends, whether the load
        // worked or not.
        await(() -> page.categorySpinner.getAdapter() != null);
        idle(100);
        return page;
    }

    static List<String> shown(WallpaperFragment page) {
        List<String> urls = new ArrayList<>();
        // items holds plain objects, so each entry is cast to WallpaperItem to read its URL.
        for (Object item : ((WallpaperAdapter2) page.recycler.getAdapter()).items) urls.add(((WallpaperItem) item).url);
        return urls;
    }

    static WallpaperViewHolder row(WallpaperFragment page, int position) {
        // Returns null when the position has no bound row.
        return (WallpaperViewHolder) page.recycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void onlinePageShowsServedCategoriesAndOpensViewer() throws Exception {
        WallpaperFragment page = page(true);
        // Served folders come in order, followed by the favourites entry.
        assertEquals(asList("Abstract", "Editors Choice", "Nature", "Your Favourites"), ((CategorySpinnerAdapter) page.categorySpinner.getAdapter()).items);
        page.categorySpinner.setSelection(2);
        idle(100);
        assertEquals(2, ((CategorySpinnerAdapter) page.categorySpinner.getAdapter()).selectedPosition);
        assertEquals(asList(N + "1.jpg", N + "2.jpg", N + "3.jpg"), shown(page));
        WallpaperViewHolder row = row(page, 1);
        // Clicks only after the thumbnail has a drawable and the loading animation is hidden.
        await(() -> row.thumbnail.getDrawable() != null && row.loadingAnimation.getVisibility() == View.GONE);
        row.itemView.performClick();
        idle(400);
        Intent viewer = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(FullscreenActivityOnline.class.getName(), viewer.getComponent().getClassName());
        assertEquals(shown(page), viewer.getStringArrayListExtra("wallpapers"));
        assertEquals(1, viewer.getIntExtra("position", 0));
    }

    @Test
    public void heartStoresTheUrlAndShowsItUnderYourFavourites() throws Exception {
        WallpaperFragment page = page(true);
        // Waits until all three rows of the first category have finished loading.
        for (int i = 0; i < 3; i++) {
            WallpaperViewHolder row = row(page, i);
            await(() -> row.loadingAnimation.getVisibility() == View.GONE);
        }
        row(page, 1).favoriteButton.performClick();
        // Row 1 of the first category, Abstract, is its second image.
        String url = "http://127.0.0.1:8765/Abstract/abstract2.jpg";
        assertEquals(Set.of(url), stored());
        // Running one task adds the flying heart, so the root holds four children; about 1200 ms
        // later it is removed, back to three, and the spinner has moved to position 3, Your
        // Favourites, listing only the new URL.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(4, page.rootLayout.getChildCount());
        idle(100);
        assertEquals("Your Favourites", ((TextView) page.categorySpinner.getSelectedView()).getText().toString());
        idle(1200);
        assertEquals(3, page.rootLayout.getChildCount());
        assertEquals(3, page.categorySpinner.getSelectedItemPosition());
        assertEquals(asList(url), shown(page));
    }

    @Test
    public void heartFliesNothingWithoutAnImageOrOnceThePageIsGone() throws Exception {
        WallpaperFragment page = page(true);
        await(() -> row(page, 1).loadingAnimation.getVisibility() == View.GONE);
        // With no thumbnail drawable no flying heart is added, so the root keeps three children.
        row(page, 0).thumbnail.setImageDrawable(null);
        row(page, 0).favoriteButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, page.rootLayout.getChildCount());
        row(page, 1).favoriteButton.performClick();
        // The page is removed right after the second click; the test passes if the queued work
        // then runs without a context and throws nothing.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(getMainLooper()).idle();
        assertNull(page.getContext());
    }

    @Test
    public void storedSetFollowsEachToggleAndFindsFavouritesByUrl() throws Exception {
        store(N + "1.jpg");
        WallpaperFragment page = page(true);
        page.categorySpinner.setSelection(2);
        idle(100);
        // The seeded URL is matched to the first Nature item, so that item loads as a favourite.
        assertTrue(((WallpaperItem) ((WallpaperAdapter2) page.recycler.getAdapter()).items.get(0)).favorite);
        row(page, 0).favoriteButton.performClick();
        // Each click toggles: clearing the seeded URL leaves an empty set, then marking row 1
        // stores only its URL.
        assertEquals(Set.of(), stored());
        row(page, 1).favoriteButton.performClick();
        assertEquals(Set.of(N + "2.jpg"), stored());
        // Right after a toggle the spinner shows the favourite background; 1000 ms later it is
        // back to the normal one.
        assertEquals(R.drawable.spinner_fav_bg, shadowOf(page.categorySpinner.getBackground()).getCreatedFromResId());
        idle(1000);
        assertEquals(R.drawable.spinner_background, shadowOf(page.categorySpinner.getBackground()).getCreatedFromResId());
    }

    @Test
    public void badIndexSaysSoAndShowsFavouritesOnly() throws Exception {
        store(N + "3.jpg");
        // Every path gets a one-byte body holding only an opening brace, an index that cannot be
        // parsed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 1);
            x.getResponseBody().write('{');
            x.close();
        });
        server.start();
        WallpaperFragment page = page(false);
        assertTrue(page.message.getText().toString().startsWith("Online wallpapers could not be loaded"));
        // With no index only the favourites category remains, and it still lists the stored URL.
        assertEquals(asList("Your Favourites"), ((CategorySpinnerAdapter) page.categorySpinner.getAdapter()).items);
        assertEquals(asList(N + "3.jpg"), shown(page));
    }

    FullscreenActivityOnline viewer() throws Exception {
        server = IndexServer.start(new File("src/main/assets/wallpapers"), 8765);
        // The viewer opens on the middle of three Nature images.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivityOnline.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(asList(N + "1.jpg", N + "2.jpg", N + "3.jpg")))
                .putExtra("position", 1);
        FullscreenActivityOnline viewer = Robolectric.buildActivity(FullscreenActivityOnline.class, open).setup().get();
        // Bytes the viewer writes to this content URI go into saved, so the stored image can be
        // inspected.
        shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);
        return viewer;
    }

    /** Awaits the viewer's save and checks the stored image's name and size. */
    void assertSaved(FullscreenActivityOnline viewer, String name, int width, int height) throws Exception {
        // Reads the first recorded insert for file name and folder, then decodes only the bounds
        // of the saved bytes to check the size.
        await(() -> "Wallpaper downloaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement insert = shadowOf(viewer.getContentResolver()).getInsertStatements().get(0);
        assertEquals(name, insert.getContentValues().getAsString("_display_name"));
        assertEquals("Pictures/S23SeriesWallpapersDownloads", insert.getContentValues().getAsString("relative_path"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size(), size);
        assertEquals(width + "x" + height, size.outWidth + "x" + size.outHeight);
    }

    @Test
    public void viewerSetsTheImageOnTheLockScreen() throws Exception {
        FullscreenActivityOnline viewer = viewer();
        viewer.setWallpaperButton.performClick();
        // The loading overlay shows while the image is fetched and hides once the choice dialog
        // appears.
        assertEquals(View.VISIBLE, viewer.loadingLayout.getVisibility());
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, viewer.loadingLayout.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.setLock).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        await(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        // Choosing lock screen sets only FLAG_LOCK; the system wallpaper stays empty, and the
        // viewer finishes after its success toast.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void downloadButtonSavesTheSwipedToPageIn4kUncounted() throws Exception {
        FullscreenActivityOnline viewer = viewer();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // Swiping back to page 0 means the download must take the page now shown, not the opening
        // position.
        viewer.viewPager.setCurrentItem(0);
        viewer.downloadButton.performClick();
        // The download button saves at 2160 x 3840 and leaves download_count unset.
        assertSaved(viewer, "nature1.jpg", 2160, 3840);
        assertFalse(viewer.prefs.contains("download_count"));
        viewer.closeButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareButtonDownloadsInTheChosenQualityAndCounts() throws Exception {
        FullscreenActivityOnline viewer = viewer();
        viewer.shareButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing medium quality closes the sheet and shows the message layout for exactly 3000
        // ms: visible at 2990, gone at 3000.
        sheet.findViewById(R.id.mediumQualityOption).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, viewer.messageLayout.getVisibility());
        idle(2990);
        assertEquals(View.VISIBLE, viewer.messageLayout.getVisibility());
        idle(10);
        assertEquals(View.GONE, viewer.messageLayout.getVisibility());
        // Medium quality saves at 1440 x 3120 and raises the count to 1.
        assertSaved(viewer, "nature2.jpg", 1440, 3120);
        assertEquals(1, viewer.prefs.getInt("download_count", 0));
    }

    @Test
    public void limitDialogShowsTimeLeftAndTheWindowResetsAfterADay() throws Exception {
        FullscreenActivityOnline viewer = viewer();
        long now = System.currentTimeMillis();
        // A count of 25 reset 1,800,000 ms (30 minutes) ago is at the limit; the rest of the
        // day-long window is just under 23 h 30 min, which the dialog shows as 23:29.
        viewer.prefs.edit().putInt("download_count", 25).putLong("last_reset_time", now - 1_800_000).commit();
        viewer.shareButton.performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("It will reset in 23:29.", ((TextView) limit.findViewById(R.id.limitTimeMessage)).getText().toString());
        assertEquals("You can download up to 25 wallpapers daily.", ((TextView) limit.findViewById(R.id.limitWarningMessage)).getText().toString());
        limit.findViewById(R.id.okButton).performClick();
        assertFalse(limit.isShowing());
        viewer.prefs.edit().putInt("download_count", 24).commit();
        // One below the limit, 24, may download.
        assertTrue(viewer.canDownload());
        // 86,400,000 ms is one day, so a reset that old reopens the window and sets the count back
        // to 0.
        viewer.prefs.edit().putInt("download_count", 25).putLong("last_reset_time", now - 86_400_000).commit();
        assertTrue(viewer.canDownload());
        assertEquals(0, viewer.prefs.getInt("download_count", -1));
    }

    @Test
    public void fileNameIsTheLastSegmentEndingInJpgOrPng() {
        // The name is the last path segment: .jpg or .png is kept, anything else gets .jpg
        // appended, an empty segment gives just .jpg, and null gives wallpaper_ plus digits.
        assertEquals("c.png", FullscreenActivityOnline.getFileName("http://h/a/c.png"));
        assertEquals("b.webp.jpg", FullscreenActivityOnline.getFileName("http://h/a/b.webp"));
        assertEquals(".jpg", FullscreenActivityOnline.getFileName("http://h/a/"));
        assertTrue(FullscreenActivityOnline.getFileName(null).matches("wallpaper_\\d+\\.jpg"));
    }
}
