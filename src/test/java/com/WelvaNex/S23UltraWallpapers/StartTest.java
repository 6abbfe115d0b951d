/*
 * Checks that the splash screen stays open until just under three seconds after launch, then
 * starts the home screen and finishes.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.WelvaNex.S23UltraWallpapers.activities.ActivityStart;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        long start = SystemClock.uptimeMillis();
        ActivityStart splash = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // start is read before setup, so idling until start + 2900 leaves the clock 100 ms short
        // of three seconds after launch; the further 200 ms crosses that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(GoToContent.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
