/*
 * Drives the app under Robolectric's native graphics so real pixels can be captured. An HTTP
 * server on port 8765 serves the bundled wallpaper assets. Each loop pass advances the main
 * looper, draws the window's decor view into a PNG, and then builds the next activity from the
 * intent the current one started. The loop ends when an activity starts nothing, and the server is
 * stopped after that.
 */
package com.WelvaNex.S23UltraWallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.WelvaNex.S23UltraWallpapers.activities.ActivityStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.IndexServer;

/**
 * The start command (README): starts the wallpaper index stand-in, launches the launcher activity,
 * runs the main looper and follows each activity the app starts, writing target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = IndexServer.start(new File("src/main/assets/wallpapers"), 8765);
        Activity activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // Four seconds of virtual time lets posted and delayed main-thread work settle before
            // the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            View decor = activity.getWindow().getDecorView();
            // The decor view must already be laid out by setup, because a zero width or height
            // makes createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            // For example, a third screen that is MainActivity becomes
            // target/screen-3-MainActivity.png. The target directory must exist, or
            // FileOutputStream throws.
            String name = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(name)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + name);
            // Takes the next start the shadow recorded for this activity. Null here ends the loop.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The intent is passed to buildActivity so the new activity sees its extras. The
            // component must be explicit, or getComponent returns null and this line throws.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop(0);
    }
}
