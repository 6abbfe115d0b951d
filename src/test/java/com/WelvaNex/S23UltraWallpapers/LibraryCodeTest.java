/*
 * Checks library-level helpers under Robolectric: parcel round trips for NamedCount and ViewState,
 * theme overlay wrapping, and the ApiException message format. It also tests a composite loader II
 * built over stub children, stored app locales applied through UiMessageTask, and emoji font
 * loading failing without a provider.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.II;
import com.google.android.gms.internal.ads.SG;
import com.google.android.gms.internal.ads.oJ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.l_2;
import app.ads.UiMessageTask;

import app.parcel.NamedCount;
import app.playservices.ApiException;
import app.state.ViewState;
import app.theme.ThemeWrapper;
import app.wallpaper.ui.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {
    /**
     * Marks a child position as ended. The asserts below show II returns it only when every child
     * has ended.
     */
    static final long END = Long.MIN_VALUE;

    @Test
    public void namedCountParcelsRoundTrip() {
        Parcel p = Parcel.obtain();
        new NamedCount("likes", 42).writeToParcel(p, 0);
        // The read position is rewound to 0, or createFromParcel would start after the written
        // data.
        p.setDataPosition(0);
        NamedCount back = NamedCount.CREATOR.createFromParcel(p);
        assertEquals("likes", back.label);
        assertEquals(42, back.count);
    }

    @Test
    public void viewStateCreatorTakesOnlyNoSuperState() {
        Parcel p = Parcel.obtain();
        ViewState.EMPTY_STATE.writeToParcel(p, 0);
        p.setDataPosition(0);
        // The empty state reads back as the very same singleton.
        assertSame(ViewState.EMPTY_STATE, ViewState.CREATOR.createFromParcel(p));
        Parcel q = Parcel.obtain();
        new ViewState(new Bundle()) {}.writeToParcel(q, 0);
        q.setDataPosition(0);
        // A state written with a superstate bundle is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ViewState.CREATOR.createFromParcel(q));
    }

    int background(Context c) {
        TypedValue v = new TypedValue();
        // With resolveRefs false, the reference is not followed, so data holds the color resource
        // id that the asserts compare with R.color ids.
        c.getTheme().resolveAttribute(android.R.attr.colorBackground, v, false);
        return v.data;
    }

    @Test
    public void wrapContextAddsANamedOverlayOnce() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // With no overlay attributes, the context comes back unchanged.
        assertSame(app, ThemeWrapper.wrapContext(app, none, 0, 0));
        String overlay = "@style/ThemeOverlay.AppCompat";
        AttributeSet both = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, overlay)
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // The materialThemeOverlay style becomes the wrapper's theme, and android:theme wins over
        // app:theme, which gives the dark background.
        ContextThemeWrapper wrapped = (ContextThemeWrapper) ThemeWrapper.wrapContext(app, both, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat, wrapped.getThemeResId());
        assertEquals(R.color.background_material_dark, background(wrapped));
        AttributeSet fallback = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, overlay)
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // Without android:theme, app:theme applies, which gives the light background.
        assertEquals(R.color.background_material_light, background(ThemeWrapper.wrapContext(app, fallback, 0, 0)));
        // Wrapping an already wrapped context with the same overlay returns it unchanged, so the
        // overlay is added only once.
        assertSame(wrapped, ThemeWrapper.wrapContext(wrapped, both, 0, 0));
    }

    @Test
    public void apiExceptionMessageIsCodeAndStatusMessage() {
        // The message is the code, a colon and a space, then the status message. A status without
        // a message gives just "8: ".
        assertEquals("7: network down", new ApiException(new Status(7, "network down")).getMessage());
        assertEquals("8: ", new ApiException(new Status(8)).getMessage());
    }

    /** A child loader: buffered and next load positions; each load moves on 100 while it has loads left. */
    static class Child implements oJ {
        long buffered, next;
        int left, loads;

        Child(long buffered, long next, int left) {
            this.buffered = buffered;
            this.next = next;
            this.left = left;
        }

        public boolean zzp() { return false; }
        public long j() { return buffered; }
        public long zzc() { return next; }
        public void b(long positionUs) {}

        public boolean k(SG request) {
            // Every call is counted, including the one that fails after the loads run out.
            loads++;
            if (left == 0) return false;
            left--;
            next += 100;
            return true;
        }
    }

    static II loader(Child... children) {
        // Each child gets a one-element list, 2, 3 and 3 in order, cut to the number of children.
        return new II(Arrays.asList(children), Arrays.asList(Arrays.asList(2), Arrays.asList(3), Arrays.asList(3)).subList(0, children.length));
    }

    @Test
    public void combinedLoaderTakesMinimumOverChildren() {
        Child video = new Child(50, 300, 0), text = new Child(10, 200, 0);
        II ii = loader(video, text);
        // With video at 50 and text at 10, j reports 50, while zzc takes the smaller next
        // position, 200 of 300 and 200.
        assertEquals(50, ii.j());
        assertEquals(200, ii.zzc());
        video.buffered = END;
        // After video's buffered position becomes END, j still reports 50.
        assertEquals(50, ii.j());
        // A fully ended first child lets text's 10 be reported.
        assertEquals(10, loader(new Child(END, END, 0), text).j());
        text.buffered = text.next = END;
        video.next = END;
        // Both methods report END only when every child has ended.
        assertEquals(END, ii.j());
        assertEquals(END, ii.zzc());
    }

    @Test
    public void continueLoadingPassesUntilNoProgress() {
        Child first = new Child(0, 0, 2), behind = new Child(0, 150, 9), ahead = new Child(0, 500, 9);
        II ii = loader(first, behind, ahead);
        // For a request at 150, first is asked until its two loads are spent and a third call
        // fails, behind at 150 is asked once, and ahead at 500 is never asked. Some load
        // succeeded, so k returns true.
        assertTrue(ii.k(new SG(150)));
        assertEquals(3, first.loads);
        assertEquals(1, behind.loads);
        assertEquals(0, ahead.loads);
        // A second request finds no child making progress and returns false.
        assertFalse(ii.k(new SG(0)));
        // A lone child whose next position has ended makes k return false.
        assertFalse(loader(new Child(0, END, 9)).k(new SG(0)));
    }

    @Test
    public void storedLocalesCarriedOnceThenProfileWritten() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_locales", 0).edit().putString("tags", "fr").commit();
        LocaleManager locales = app.getSystemService(LocaleManager.class);
        // Tags stored under app_locales are applied on the first run.
        new UiMessageTask(app, 2).run();
        assertEquals("fr", locales.getApplicationLocales().toLanguageTags());
        locales.setApplicationLocales(LocaleList.getEmptyLocaleList());
        // After the locales are cleared, a second run leaves them empty, so the stored tags carry
        // over only once.
        new UiMessageTask(app, 2).run();
        assertTrue(locales.getApplicationLocales().isEmpty());
        // Kind 4 only has to complete without throwing.
        new UiMessageTask(app, 4).run();
    }

    @Test
    public void emojiFontWithoutProviderFailsAndStopsExecutor() {
        Throwable[] heard = new Throwable[1];
        // With a core size of 0, no thread is kept alive, and shutdown shows through isShutdown.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        // An l_2 on the plain application finds no font provider, so loading fails: the callback
        // receives a RuntimeException and the task shuts the executor down.
        new BackgroundTask(new l_2(RuntimeEnvironment.getApplication()), new EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(MetadataRepo repo) {}
            public void onFailed(Throwable error) { heard[0] = error; }
        }, executor, 6).run();
        assertTrue(heard[0] instanceof RuntimeException);
        assertTrue(executor.isShutdown());
    }
}
