/*
 * Shows a list of wallpapers full screen in a swipeable pager and wires back, save, share and
 * apply buttons to listeners that call back into this activity. onCreate reads the file names, the
 * current position and a URL prefix from the launching intent, and finishes at once if no names
 * arrive. Downloads are limited to 25 per rolling 24 hours, tracked in the "WallpaperPrefs"
 * preferences under "download_count" and "last_reset_time". When storage permission has to be
 * requested first, pendingAction, pendingUrl and pendingFileName hold what to resume, and
 * onRequestPermissionsResult consumes them and then clears them.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import androidx.core.content.ContextCompat;

import insets.SystemBars;

import views.InsetsListener;
import androidx.core.view.ViewCompat;

import pager.PageChangeListener;

import app.ads.CachedBitmapTarget;
import app.ads.DismissClickListener;
import app.ads.GalleryActionRunnable;
import app.ads.ListenerRecord;
import app.ads.ResolutionClickListener;
import app.ads.ScaleTouchListener;
import app.ads.ViewPagerClickListener;
import app.ads.WallpaperDownloadTarget;

import app.wallpaper.ui.ViewPagerAdapter;

import androidx.appcompat.app.AlertDialog;
import base.BaseWallpaperActivity;

import dialogs.QualityDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.WelvaNex.S23UltraWallpapers.R;
import androidx.core.view.WindowCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerFullActivity extends BaseWallpaperActivity {

    /**
     * Raw list read from the "wallpapers" string-list extra; its entries are file names, cast back
     * to String when the current one is downloaded.
     */
    public ArrayList wallpapers;
    public int position;
    public ViewPager viewPager;
    public LinearLayout loadingLayout;
    public LinearLayout hintLayout;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView applyButton;
    public ImageView backButton;
    /**
     * Base prepended to each file name to form the full image address; may be null because the
     * extra is optional.
     */
    public String prefix;
    public SharedPreferences prefs;
    // Action to resume after the permission request: 2 download, 3 preview, 4 save current wallpaper
    public int pendingAction = 1;
    public String pendingUrl = null;
    public String pendingFileName = null;
    /**
     * Read and write external storage, the set checked and requested before a save or preview.
     */
    public final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Drawing behind the system bars is enabled before super.onCreate and before the layout is
        // inflated, so the content starts edge to edge.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullview);

        backButton = findViewById(R.id.backButton);

        // From SDK 35 the bar styling goes through the insets controller and the container gets an
        // insets listener; older versions use layout-no-limits flags and a fixed back-button
        // margin instead.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            android.view.WindowInsetsController c = getWindow().getInsetsController();
            if (c != null) {
                SystemBars.apply(c);
            }

            android.view.View container = findViewById(R.id.main_container);
            if (container != null) {
                InsetsListener listener = new InsetsListener(11);
                ViewCompat.setOnApplyWindowInsetsListener(container, listener);
            }
        } else {
            android.view.Window w = getWindow();
            w.setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );

            if (android.os.Build.VERSION.SDK_INT >= 30) {
                android.view.WindowInsetsController wic = w.getInsetsController();
                if (wic != null) {
                    SystemBars.apply(wic);
                }
            }

            android.view.ViewGroup.MarginLayoutParams lp =
                    (android.view.ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
            // Converts 30 dp to pixels for the current density; on a density of 3.0 this gives a
            // 90 px top margin, which keeps the back button clear of the status bar.
            lp.topMargin = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    30,
                    getResources().getDisplayMetrics()
            );
            backButton.setLayoutParams(lp);
        }

        prefs = getSharedPreferences("WallpaperPrefs", MODE_PRIVATE);

        loadingLayout = findViewById(R.id.loadingLayout);
        hintLayout = findViewById(R.id.hint);
        viewPager = findViewById(R.id.viewPager);

        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        // Without wallpapers the activity finishes and returns before the pager, buttons and back
        // callback are set up, so those fields stay null.
        if (wallpapers == null || wallpapers.isEmpty()) {
            Log.e("ViewPagerFullActivity", "No wallpapers received in the intent");
            finish();
            return;
        }

        // A missing position extra falls back to the first page.
        position = getIntent().getIntExtra("position", 0);
        prefix = getIntent().getStringExtra("prefix");

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, wallpapers, prefix);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageChangeListener(10));

        // All four buttons share one listener class, told apart by the index 0 to 3.
        backButton.setOnClickListener(new ViewPagerClickListener(this, 0));
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new ViewPagerClickListener(this, 1));
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new ViewPagerClickListener(this, 2));
        applyButton = findViewById(R.id.apply);
        applyButton.setOnClickListener(new ViewPagerClickListener(this, 3));

        ListenerRecord backCallback = new ListenerRecord(4, this);
        getBackDispatcher().addCallback(this, backCallback);

        applyButton.setOnTouchListener(new ScaleTouchListener(2));
        shareButton.setOnTouchListener(new ScaleTouchListener(2));
        saveButton.setOnTouchListener(new ScaleTouchListener(2));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. A single denied permission, or an interrupted request
        // with no results, cancels the pending action.
        if (requestCode == 1) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                if (pendingAction == 2) {
                    if (canDownload()) {
                        showDownloadOptionsDialog();
                    } else {
                        showLimitDialog();
                    }
                } else if (pendingAction == 3) {
                    // A preview resumes only when both the base address and the file name were
                    // stored before the request.
                    if (pendingUrl != null && pendingFileName != null) {
                        loadPreview(this, pendingUrl, pendingFileName);
                    }
                } else if (pendingAction == 4) {
                    downloadCurrentWallpaper();
                }
            } else {
                Toast.makeText(
                        this,
                        "Permission required to continue",
                        Toast.LENGTH_SHORT
                ).show();
            }

            // Clearing runs on both grant and denial, so a later result cannot replay a stale
            // action.
            pendingAction = 1;
            pendingUrl = null;
            pendingFileName = null;
        }
    }

    // The daily download count is reset once 24 hours have passed since the last reset
    public final boolean canDownload() {
        // The limit of 25 is also hard-coded in showLimitDialog; the two must agree.
        int dailyLimit = 25;
        int downloadCount = prefs.getInt("download_count", 0);
        long lastResetTime = prefs.getLong("last_reset_time", 0);
        long currentTime = System.currentTimeMillis();

        // 24 * 60 * 60 * 1000 = 86,400,000 ms still fits in an int. With no stored reset time the
        // default 0 makes this true, so the first call stamps the current time and starts the
        // count at zero.
        if (currentTime - lastResetTime >= 24 * 60 * 60 * 1000) {
            prefs.edit()
                    .putInt("download_count", 0)
                    .putLong("last_reset_time", currentTime)
                    .apply();
            downloadCount = 0;
        }

        // Only reads the count; with 24 stored it returns true, with 25 false.
        return downloadCount < dailyLimit;
    }

    /**
     * Shows the loading layout, then loads the image as a bitmap scaled to the screen size into a
     * CachedBitmapTarget; if the context is not a live activity, the loading layout is hidden
     * again and nothing is loaded.
     */
    public final void loadPreview(Context context, String url, String file_name) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        loadingLayout.setVisibility(LinearLayout.VISIBLE);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                CachedBitmapTarget target =
                        new CachedBitmapTarget(this, displayWidth, displayHeight, context, 1);

                // Without a base url the file name itself is loaded
                Object imageSource;
                if (!url.isEmpty()) {
                    // The base and the name are joined directly, so the base must end with its own
                    // separator: "dir/" and "a.jpg" give "dir/a.jpg".
                    imageSource = Uri.parse(url + file_name);
                } else {
                    imageSource = file_name;
                }

                com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap()
                        .load(imageSource)
                        .override(displayWidth, displayHeight);
                builder.into(target);
                return;
            }
        }

        loadingLayout.setVisibility(LinearLayout.GONE);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the app cache directory and returns the file's
     * absolute path. The millisecond timestamp in the name keeps successive saves apart. A write
     * failure propagates as IOException.
     */
    public static String saveBitmapToCache(
            ViewPagerFullActivity activity,
            Bitmap bitmap,
            Context context
    ) throws IOException {
        File cacheDir = context.getCacheDir();

        String fileName = "temp_wallpaper_" + System.currentTimeMillis() + ".JPEG";
        File file = new File(cacheDir, fileName);

        // try-with-resources closes the stream even when compression throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }

        return file.getAbsolutePath();
    }

    /**
     * Loads the page now shown in the pager as a bitmap and hands it, with its file name, to
     * WallpaperDownloadTarget. It logs and returns early if the list or pager is missing or the
     * index is out of range.
     */
    public final void downloadCurrentWallpaper() {
        if (wallpapers == null || viewPager == null) {
            Log.e("ViewPagerFullActivity", "imageList or viewPager is null");
            return;
        }

        int currentItem = viewPager.getCurrentItem();

        if (currentItem < 0 || currentItem >= wallpapers.size()) {
            Log.e("ViewPagerFullActivity", "Invalid current item index");
            return;
        }

        String fileName = (String) wallpapers.get(currentItem);
        StringBuilder urlBuilder = new StringBuilder();
        String currentPrefix = prefix;
        // A null prefix is treated as empty, so a null prefix and the name "a.jpg" give the
        // address "a.jpg".
        String previewUrl = urlBuilder.append(currentPrefix == null ? "" : currentPrefix).append(fileName).toString();

        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(this).asBitmap()
                .load(Uri.parse(previewUrl));
        builder.into(new WallpaperDownloadTarget(this, fileName, 0));
    }

    /**
     * Returns true at the first permission not granted. A null array or an empty one returns
     * false, so nothing is reported missing.
     */
    public static boolean hasAnyPermissionMissing(Context context, String... permissions) {
        if (permissions == null) return false;
        for (String p : permissions) {
            int granted = ContextCompat.checkSelfPermission(context, p);
            if (granted != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /**
     * Makes the hint visible at once and posts a GalleryActionRunnable carrying the message to the
     * main thread, to run 3000 ms later.
     */
    public final void showHint(String message) {
        hintLayout.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new GalleryActionRunnable(this, message, 1),
                        3000
                );
    }

    /**
     * Inflates the three resolution buttons into a QualityDialog. Each button gets a
     * ResolutionClickListener with its own index, 0 to 2, plus the dialog, so the listener can act
     * on it.
     */
    public final void showDownloadOptionsDialog() {
        QualityDialog dialog = new QualityDialog(this);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.player_options, null);
        dialog.setContentView(layout);

        layout.findViewById(R.id.hd_button).setOnClickListener(
                new ResolutionClickListener(this, dialog, 0)
        );
        layout.findViewById(R.id.full_hd_button).setOnClickListener(
                new ResolutionClickListener(this, dialog, 1)
        );
        layout.findViewById(R.id.qhd_button).setOnClickListener(
                new ResolutionClickListener(this, dialog, 2)
        );

        dialog.show();
    }

    public final void showLimitDialog() {
        int dailyLimit = 25;
        long lastResetTime = prefs.getLong("last_reset_time", 0);
        long currentTime = System.currentTimeMillis();
        // The next reset falls 24 hours after the stored reset time; the remaining milliseconds
        // are shown as hours and minutes.
        long nextResetTime = lastResetTime + 24 * 60 * 60 * 1000;
        long timeUntilReset = nextResetTime - currentTime;

        String message = "";
        if (timeUntilReset > 0) {
            // For 5,400,000 ms remaining, hours = 1 and minutes = 30, giving "It will reset in
            // 01:30.".
            long hours = (timeUntilReset / (1000 * 60 * 60)) % 24;
            long minutes = (timeUntilReset / (1000 * 60)) % 60;
            message = String.format("It will reset in %02d:%02d.", hours, minutes);
        } else {
            // If the window has already passed, the count is reset and the method returns without
            // any dialog, and no download options are shown in its place.
            prefs.edit()
                    .putInt("download_count", 0)
                    .putLong("last_reset_time", System.currentTimeMillis())
                    .apply();
            return;
        }

        String info = String.format("You can download up to %d wallpapers daily.", dailyLimit);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);

        TextView resetTipView = dialogView.findViewById(R.id.msg2);
        resetTipView.setText(message);

        TextView infoView = dialogView.findViewById(R.id.msg);
        infoView.setText(info);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // The dialog's window is taken after create(), and its background is set to transparent so
        // only the custom layout shows.
        Window window =
                Objects.requireNonNull(dialog.getWindow());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView closeTextView = dialogView.findViewById(R.id.done);
        closeTextView.setOnClickListener(new DismissClickListener(dialog, 1));

        closeTextView.setOnTouchListener(new ScaleTouchListener(2));

        dialog.show();
    }
}
