/*
 * Exercises the full-screen wallpaper viewer under Robolectric. Each test opens it through the
 * grid's item action on the second of two asset images, drives its buttons, and waits for results
 * delivered on the main looper. The checks cover paging and closing, saving through MediaStore,
 * quality downloads that scale and count toward a daily limit kept in prefs, setting only the
 * lock-screen wallpaper, the size each quality label gives, and the error paths for a failed write
 * and an undecodable cached file.
 */
package com.WelvaNex.S23UltraWallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import actions.ItemAction;
import app.ads.WallpaperSetRunnable;
import app.wallpaper.ui.AssetGridAdapter;
import base.BaseWallpaperActivity;
import dialogs.QualityDialog;
import wallpaper.ads.ImageSaveTask;
import wallpaper.ads.WallpaperDownloader;

@RunWith(RobolectricTestRunner.class)
public class AssetViewerTest {
    /**
     * One day in milliseconds, 86,400,000. The trailing L turns the last multiplication into long
     * arithmetic.
     */
    static final long DAY = 24 * 3600 * 1000L;

    // Opens the viewer on the second image as a tap on the wallpapers grid does (ItemAction code 4).
    private static ViewPagerFullActivity open() {
        // The grid activity is only built, not set up. It serves just as the context whose started
        // intent is captured.
        BaseWallpaperActivity grid = Robolectric.buildActivity(BaseWallpaperActivity.class).get();
        // Item 1 of the list is Nature/nature2.jpg, so the viewer opens on page 1.
        new ItemAction(1, 4, new AssetGridAdapter(new ArrayList<>(Arrays.asList("Abstract/abstract1.jpg", "Nature/nature2.jpg")), grid)).run();
        // setup runs create, start and resume with the captured intent, so the viewer reads its
        // extras as in a real launch.
        return Robolectric.buildActivity(ViewPagerFullActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    // Glide and the save tasks work on other threads and deliver on the main looper, some with delays.
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of a 10 ms real sleep plus 10 ms of looper time, which is
        // roughly 10 s before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        // The condition is checked again, so a timeout fails here rather than in a later
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pagesShowImagesAndClose() throws Exception {
        ViewPagerFullActivity viewer = open();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // Both pager children, the current page and its neighbour, must get their images, and each
        // loads asynchronously.
        for (int i = 0; i < 2; i++) {
            ImageView image = viewer.viewPager.getChildAt(i).findViewById(R.id.pageImage);
            until(() -> image.getDrawable() != null);
        }
        // Both the back button and the system back dispatcher must finish the viewer. A fresh
        // viewer is opened for the second check because the first is already finishing.
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
        viewer = open();
        viewer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void saveStoresImage() throws Exception {
        ViewPagerFullActivity viewer = open();
        viewer.saveButton.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wallpaper downloaded successfully", ShadowToast.getTextOfLatestToast());
        // The insert's display name is the bare file name from the asset path Nature/nature2.jpg.
        assertEquals("nature2.jpg", shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
    }

    @Test
    public void qualityDownloadScalesCountsAndStopsAtLimit() throws Exception {
        ViewPagerFullActivity viewer = open();
        // The share button opens the quality sheet, and the chosen quality starts a download.
        viewer.shareButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof QualityDialog && sheet.isShowing());
        // This button's download is checked below at 1440x3120, the size prepareBitmap gives the
        // QHD+ label.
        sheet.findViewById(R.id.full_hd_button).performClick();
        assertFalse(sheet.isShowing());
        // The hint is visible at 2900 ms of virtual time and gone at 3000 ms, which pins its hide
        // delay between the two.
        idle(2900);
        assertEquals(View.VISIBLE, viewer.hintLayout.getVisibility());
        idle(100);
        assertEquals(View.GONE, viewer.hintLayout.getVisibility());
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wallpaper downloaded successfully", ShadowToast.getTextOfLatestToast());
        // The first image inserted in this test gets id 1, so this reads back the saved download.
        Bitmap saved = BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        assertEquals(1440, saved.getWidth());
        assertEquals(3120, saved.getHeight());
        // One download raises the counter from 0 to 1.
        assertEquals(1, viewer.prefs.getInt("download_count", 0));

        // With the count at 25, the next press shows the limit dialog instead of the sheet.
        viewer.prefs.edit().putInt("download_count", 25).apply();
        viewer.shareButton.performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        // The window began moments ago, so just under 24 hours remain, shown as 23:59.
        assertEquals("It will reset in 23:59.", ((TextView) limit.findViewById(R.id.msg2)).getText().toString());
    }

    @Test
    public void applySetsLockScreenWallpaper() throws Exception {
        ViewPagerFullActivity viewer = open();
        viewer.applyButton.performClick();
        // The loading overlay shows while the image is prepared and is hidden once the target
        // dialog appears.
        assertEquals(View.VISIBLE, viewer.loadingLayout.getVisibility());
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, viewer.loadingLayout.getVisibility());
        // setLock targets only the lock screen. The progress view appears at once, and the result
        // follows within 2 s of virtual time.
        dialog.findViewById(R.id.setLock).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.setProgress).getVisibility());
        idle(2000);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // A successful set also finishes the viewer.
        assertTrue(viewer.isFinishing());
        WallpaperManager manager = WallpaperManager.getInstance(viewer);
        // The bitmap arrives under FLAG_LOCK after a background write, while FLAG_SYSTEM stays
        // empty, so the home screen is untouched.
        until(() -> shadowOf(manager).getBitmap(FLAG_LOCK) != null);
        assertNull(shadowOf(manager).getBitmap(FLAG_SYSTEM));
    }

    @Test
    public void downloadWindowResetsAndLimitTellsTimeLeft() {
        ViewPagerFullActivity viewer = open();
        long now = System.currentTimeMillis();
        // now - DAY + 60000 makes the window one minute short of a day old, so a count of 25 still
        // blocks.
        viewer.prefs.edit().putInt("download_count", 25).putLong("last_reset_time", now - DAY + 60000).apply();
        assertFalse(viewer.canDownload());
        // A window exactly one day old counts as expired. canDownload then resets the count to 0
        // and restarts the window at the current time.
        viewer.prefs.edit().putLong("last_reset_time", now - DAY).apply();
        assertTrue(viewer.canDownload());
        assertEquals(0, viewer.prefs.getInt("download_count", -1));
        assertTrue(viewer.prefs.getLong("last_reset_time", 0) >= now);
        // Worked example: the window started 5 h 7 min 30 s after now minus a day, so about
        // 5:07:30 remains, and the dialog shows 05:07 with the seconds dropped.
        viewer.prefs.edit().putLong("last_reset_time", now - DAY + (5 * 60 + 7) * 60000 + 30000).apply();
        viewer.showLimitDialog();
        assertEquals("It will reset in 05:07.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg2)).getText().toString());
    }

    @Test
    public void labelsGiveTheirSizes() {
        ViewPagerFullActivity viewer = open();
        // A 100x200 source goes through both prepareBitmap and the file save of ImageSaveTask.
        // Labels match ignoring case, as qhd+ shows, and the unknown label 8K keeps the source
        // size.
        Bitmap source = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        String[] labels = {"FULL HD+", "qhd+", "4K", "8K"};
        String[] sizes = {"1080x2400", "1440x3120", "2160x3840", "100x200"};
        for (int i = 0; i < 4; i++) {
            Bitmap prepared = WallpaperDownloader.prepareBitmap(source, labels[i]);
            // This runs synchronously on the test thread and writes into saveDirectory under the
            // name without its folder, so Folder/w0.jpg becomes w0.jpg.
            new ImageSaveTask(labels[i], source, "Folder/w" + i + ".jpg", viewer, Executors.newSingleThreadExecutor()).run();
            Bitmap saved = BitmapFactory.decodeFile(WallpaperDownloader.saveDirectory + "/w" + i + ".jpg");
            assertEquals(sizes[i], prepared.getWidth() + "x" + prepared.getHeight());
            assertEquals(sizes[i], saved.getWidth() + "x" + saved.getHeight());
        }
    }

    @Test
    public void failedSaveReportsErrorAndDropsRecord() {
        ViewPagerFullActivity viewer = open();
        // Every write to the first MediaStore row throws, so the save fails after its row was
        // inserted.
        shadowOf(viewer.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("disk full");
                    }
                });
        boolean[] ok = {true};
        // Mode 1 is the MediaStore path that saveBitmap picks from API 29 on. The listener records
        // the reported success flag.
        new ImageSaveTask(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "8K", "w.jpg", viewer, (uri, success) -> ok[0] = success, 1).run();
        assertEquals("Failed: Failed to save bitmap", ShadowToast.getTextOfLatestToast());
        assertFalse(ok[0]);
        // The failed row is deleted, so no empty image record remains.
        assertEquals(1, shadowOf(viewer.getContentResolver()).getDeleteStatements().size());
    }

    @Test
    public void undecodableCachedFileLeavesWallpaper() throws IOException {
        ViewPagerFullActivity viewer = open();
        File cached = new File(viewer.getCacheDir(), "temp_wallpaper_1.JPEG");
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        // By default Robolectric decodes any bytes into a bitmap. Turning that off makes the three
        // junk bytes fail to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        WallpaperManager manager = WallpaperManager.getInstance(viewer);
        new WallpaperSetRunnable(viewer, cached.getPath(), manager, 3, viewer).run();
        // The error toast is posted to the main looper, so it has to be drained before the check.
        idle(0);
        assertEquals("Unable to set wallpaper. Please try again.", ShadowToast.getTextOfLatestToast());
        // A failed decode leaves the home-screen wallpaper unset.
        assertNull(shadowOf(manager).getBitmap(FLAG_SYSTEM));
    }
}
