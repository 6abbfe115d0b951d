/*
 * Decodes the image file at path and sets it as the device wallpaper for the screens chosen by
 * flags. A failed decode or an IOException from WallpaperManager is reported by posting a
 * ToastRunnable with a message to the main thread.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import java.io.IOException;

public final class WallpaperSetRunnable implements Runnable {
    public final ViewPagerFullActivity activity;
    public final String path;
    public final WallpaperManager manager;
    public final int flags;
    public final Context context;

    public WallpaperSetRunnable(ViewPagerFullActivity viewPagerFullActivity, String str, WallpaperManager wallpaperManager, int i, Context context) {
        this.activity = viewPagerFullActivity;
        this.path = str;
        this.manager = wallpaperManager;
        this.flags = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.path;
        WallpaperManager wallpaperManager = this.manager;
        int i = this.flags;
        Context context = this.context;
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            // decodeFile returns null for a missing or undecodable file. Posting through a
            // main-looper Handler runs the ToastRunnable on the UI thread, whatever thread runs
            // this.
            if (decodeFile == null || decodeFile.isRecycled()) {
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, "Unable to set wallpaper. Please try again."));
            } else {
                // A null crop hint uses the whole bitmap and true allows backup. flags picks home,
                // lock or both via WallpaperManager's FLAG_SYSTEM and FLAG_LOCK bits. Afterwards
                // the bitmap is recycled to release its pixel memory.
                wallpaperManager.setBitmap(decodeFile, null, true, i);
                decodeFile.recycle();
            }
        } catch (IOException unused) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, "An error occurred while setting the wallpaper."));
        }
    }
}
