/*
 * Runnable that writes a bitmap as a quality-100 JPEG, choosing one of three paths by mode. Mode 0
 * writes the WallpaperDownloader.prepareBitmap result to a file in
 * WallpaperDownloader.saveDirectory. Mode 1 inserts it into MediaStore under
 * Pictures/S23SeriesWallpapersDownloads. Both report back on the UI thread through SaveBitmapTask
 * with an error message, null on success, and the file or Uri. Mode 2 scales the bitmap to a named
 * resolution, writes it to saveDirectory, queues a ToastRunnable and shuts down the executor it
 * was given. The context must be an Activity, since every path casts it to post to the UI thread.
 */
package wallpaper.ads;

import app.ads.SaveBitmapTask;
import app.ads.ToastRunnable;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public final class ImageSaveTask implements Runnable {
    public final int mode;
    public final Bitmap bitmap;
    public final String resolution;
    public final String fileName;
    public final Context context;
    /**
     * Holds the ImageSaveListener for modes 0 and 1 or the ExecutorService for mode 2; run casts
     * it back by mode.
     */
    public final Object target;

    /**
     * The caller picks the mode; the ExecutorService constructor below always sets mode 2.
     */
    public ImageSaveTask(Bitmap bitmap, String resolution, String fileName, Context context, ImageSaveListener listener, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.resolution = resolution;
        this.fileName = fileName;
        this.context = context;
        this.target = listener;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                String name = this.fileName;
                Context context = this.context;
                Bitmap prepared = WallpaperDownloader.prepareBitmap(this.bitmap, this.resolution);
                File file = null;
                String msg = null;
                try {
                    File dir = new File(WallpaperDownloader.saveDirectory);
                    // mkdirs is only tried when the folder is missing; if it fails, no file is
                    // written and the message reports the path.
                    if (dir.exists() || dir.mkdirs()) {
                        if (msg == null) {
                            file = new File(dir, name);
                            // try-with-resources closes the stream even when compress throws.
                            try (OutputStream os = new FileOutputStream(file)) {
                                prepared.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            }
                            // Notifies the media scanner so the new file is indexed.
                            new MediaScanNotifier(context.getApplicationContext(), file);
                        }
                    } else {
                        msg = "Failed to create directory: " + dir.getAbsolutePath();
                        Log.e("ImageFunctions", msg);
                    }
                } catch (Exception e) {
                    msg = e.getMessage();
                }
                ((Activity) context).runOnUiThread(new SaveBitmapTask(msg, context, (ImageSaveListener) this.target, file, 2));
                return;
            }

            case 1: {
                String name = this.fileName;
                Context context = this.context;
                Bitmap prepared = WallpaperDownloader.prepareBitmap(this.bitmap, this.resolution);
                Uri uri = null;
                OutputStream os = null;
                String msg2 = null;
                try {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    values.put("mime_type", "image/jpeg");
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + "/S23SeriesWallpapersDownloads");
                    ContentResolver resolver = context.getContentResolver();
                    // insert returns null when no record can be made, which is turned into an
                    // IOException so the catch path reports it.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        throw new IOException("Failed to create MediaStore record");
                    }
                    os = resolver.openOutputStream(uri);
                    // compress returning false also takes the failure path.
                    if (!prepared.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                        throw new IOException("Failed to save bitmap");
                    }
                } catch (Exception e) {
                    msg2 = e.getMessage();
                    // Deletes the record already inserted so a failed save leaves no empty entry
                    // behind.
                    if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                } finally {
                    // The stream is closed on every path, and a failure while closing is ignored.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new SaveBitmapTask(msg2, context, (ImageSaveListener) this.target, uri, 3));
                return;
            }

            default: {
                String resolution = this.resolution;
                String path = this.fileName;
                Context context = this.context;
                String msg2 = null;
                try {
                    int targetWidth;
                    int targetHeight;
                    // Names match case-insensitively; any other value, null included, keeps the
                    // bitmap's own size. For a 1080 by 1920 bitmap and "qhd+", the target is 1440
                    // by 3120, and the aspect ratio is not preserved.
                    boolean is4K = "4K".equalsIgnoreCase(resolution);
                    Bitmap scaled = this.bitmap;
                    if (is4K) {
                        targetWidth = 2160;
                        targetHeight = 3840;
                    } else if ("QHD+".equalsIgnoreCase(resolution)) {
                        targetWidth = 1440;
                        targetHeight = 3120;
                    } else if ("FULL HD+".equalsIgnoreCase(resolution)) {
                        targetWidth = 1080;
                        targetHeight = 2400;
                    } else {
                        targetWidth = scaled.getWidth();
                        targetHeight = scaled.getHeight();
                    }
                    // Scaling is skipped when the size already matches, so no second bitmap is
                    // allocated.
                    if (scaled.getWidth() != targetWidth || scaled.getHeight() != targetHeight) {
                        scaled = Bitmap.createScaledBitmap(scaled, targetWidth, targetHeight, true);
                    }
                    // Keeps the part after the last slash: "a/b/c.jpg" gives "c.jpg", and a path
                    // with no slash is kept whole since lastIndexOf returns -1.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    File dir = new File(WallpaperDownloader.saveDirectory);
                    if (dir.exists() || dir.mkdirs()) {
                        File outFile = new File(dir, name);
                        try (OutputStream os = new FileOutputStream(outFile)) {
                            scaled.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        }
                        new MediaScanNotifier(context.getApplicationContext(), outFile);
                    } else {
                        Log.e("ImageFunctions", "Failed to create directories: " + dir.getAbsolutePath());
                        msg2 = "Failed to create directory: " + dir.getAbsolutePath();
                    }
                } catch (OutOfMemoryError e) {
                    Log.e("ImageFunctions", "Out of memory while processing the bitmap", e);
                    msg2 = "Not enough memory to process the image. Please try again.";
                } catch (Exception e2) {
                    Log.e("ImageFunctions", "Error occurred while saving the bitmap", e2);
                    msg2 = "An error occurred while saving the image. Please try again.";
                }
                ((Activity) context).runOnUiThread(new ToastRunnable(msg2, context));
                ((ExecutorService) this.target).shutdown();
            }
        }
    }

    public ImageSaveTask(String resolution, Bitmap bitmap, String fileName, Context context, ExecutorService executor) {
        this.mode = 2;
        this.resolution = resolution;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.context = context;
        this.target = executor;
    }
}
