/*
 * Shows online wallpapers full screen in a ViewPager, starting at the "position" extra of the
 * "wallpapers" list, and attaches ActionClickListener indexes to the close, download, share and
 * set buttons. Downloads are rationed through the "WallpaperPrefs" SharedPreferences: canDownload
 * allows 25 per 24-hour window, and showLimitDialog reports the time left. Work that needs storage
 * permission is parked in pendingAction and pendingUrl; onRequestPermissionsResult resumes it for
 * request code 1 and then clears it. Image loads go through Glide into targets that receive this
 * activity, sized either to the window measured in onCreate or to the display metrics.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import androidx.core.content.ContextCompat;

import insets.SystemBars;

import androidx.core.view.ViewCompat;
import views.InsetsListener;

import pager.PageChangeListener;

import app.ads.ActionClickListener;
import app.ads.BitmapLoadTarget;
import app.ads.CachedBitmapTarget;
import app.ads.FullscreenLoadRunnable;
import app.ads.ListenerRecord;
import app.ads.QualityOptionClickListener;
import app.ads.DismissClickListener;
import app.ads.ScaleTouchListener;
import app.wallpaper.ui.FullscreenPagerAdapter;

import dialogs.QualityDialog;

import androidx.appcompat.app.AlertDialog;
import base.BaseWallpaperActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.WelvaNex.S23UltraWallpapers.R;
import com.bumptech.glide.Glide;
import androidx.core.view.WindowCompat;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class FullscreenActivityOnline extends BaseWallpaperActivity {


    /**
     * Index of the page to open first, read from the "position" extra with 0 as the default.
     */
    public int position;
    public ArrayList wallpapers;
    public ViewPager viewPager;
    public ImageView setWallpaperButton,shareButton,closeButton,downloadButton;
    /**
     * Pixel size of the window, measured in onCreate; downloadWallpaper uses it as the Glide
     * override size.
     */
    public int screenWidth,screenHeight;
    public SharedPreferences prefs;
    public LinearLayout loadingLayout,messageLayout;
    /**
     * onRequestPermissionsResult acts only on the values 2, 3 and 4, and it sets this back to 1
     * after each storage result, whether granted or not.
     */
    public int pendingAction = 1; // 1: none, 2: show download options, 3: load image, 4: save image
    /**
     * URL kept for pendingAction 3 and cleared together with it after the permission result.
     */
    public String pendingUrl = null;
    public final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_online);

        // initialise close button
        closeButton=findViewById(R.id.closeButton);

        //WINDOW INSETS (EdgeToEdge) SUPPORT
        if ((Build.VERSION.SDK_INT) >= 35) {  // Android 15
            WindowInsetsController controller=getWindow().getInsetsController();
            if(controller != null) {
                SystemBars.apply(controller);
            }
            View linearLayout = findViewById(R.id.fullscreenButtons);
            if(linearLayout != null) {
                ViewCompat.setOnApplyWindowInsetsListener(linearLayout, new InsetsListener(5));
            }
        }else {
            // Transparent status bar
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Forcing status bar
            if((Build.VERSION.SDK_INT) >= 30) {
                WindowInsetsController controller=getWindow().getInsetsController();
                if(controller != null) {
                    SystemBars.apply(controller);
                }
            }
            // Before version 35 the close button gets a fixed 40 dp top margin so it sits below
            // the transparent status bar instead of relying on an insets listener.
            ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
            params.topMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,this.getResources().getDisplayMetrics());
            closeButton.setLayoutParams(params);
        }

        // SharedPreference initialization
        prefs=getSharedPreferences("WallpaperPrefs", Context.MODE_PRIVATE);

        //initialise popups
        loadingLayout=findViewById(R.id.loadingLayout);
        messageLayout=findViewById(R.id.messageLayout);

        // Close when the close button is pressed
        closeButton.setOnClickListener(new ActionClickListener(this, 1));

        // Initialize ViewPager
        viewPager=findViewById(R.id.fullscreenViewPager);

        // Get wallpaper data from intent
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        // Without a list there is nothing to page through, so the activity finishes; the return
        // stops the rest of onCreate from running on a finishing activity that has no data.
        if (wallpapers == null || wallpapers.isEmpty()) {
            Log.e("FullscreenActivityOnline", "No wallpapers received in the intent");
            finish();
            return;
        }
        position =getIntent().getIntExtra("position",0);

        // Set up the adapter
        FullscreenPagerAdapter adapter=new FullscreenPagerAdapter(this, wallpapers);
        viewPager.setAdapter(adapter);
        // ViewPager clamps a position beyond the list to the last page, so a bad extra still opens
        // a valid wallpaper.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageChangeListener(10));

        downloadButton=findViewById(R.id.downloadButton);

        // Get screen dimensions
        DisplayMetrics displayMetrics=new DisplayMetrics();
        // From version 30 the size comes from the current window bounds, which include the system
        // bar areas. Older versions fall back to the system display metrics, which replace the
        // freshly made DisplayMetrics object.
        if((Build.VERSION.SDK_INT) >= 30) {//30
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
            Rect maximumBounds = windowMetrics.getBounds();
            displayMetrics.widthPixels = maximumBounds.width();
            displayMetrics.heightPixels = maximumBounds.height();
        }else{
            displayMetrics = Resources.getSystem().getDisplayMetrics();
        }
        screenWidth=displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;

        downloadButton.setOnClickListener(new ActionClickListener(this, 2));

        shareButton=findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new ActionClickListener(this, 3));

        //Set wallpaper more options
        setWallpaperButton=findViewById(R.id.setWallpaperButton);
        setWallpaperButton.setOnClickListener(new ActionClickListener(this, 0));

        // Button pressed animations
        setWallpaperButton.setOnTouchListener(new ScaleTouchListener(0));
        shareButton.setOnTouchListener(new ScaleTouchListener(0));
        downloadButton.setOnTouchListener(new ScaleTouchListener(0));

        // Back press handling
        ListenerRecord backHandler = new ListenerRecord(1, this); //Back Press Handler
        getBackDispatcher().addCallback(this, backHandler);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 is the storage request; results for any other code leave pendingAction
        // and pendingUrl untouched.
        if (requestCode == 1) { // storage permission request code

            // An empty grantResults array, as when the request is interrupted, counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted=false;
                    break;
                }
            }

            // Example: pendingAction 2 with 3 downloads used today shows the quality sheet, while
            // 25 used shows the limit dialog instead; in both cases pendingAction is then reset to
            // 1.
            if (allGranted) {
                // All permissions granted, proceed with the saved action
                if (pendingAction == 2) { // resume downloading
                    if (canDownload()) {
                        showDownloadOptionsDialog();
                    } else {
                        showLimitDialog();
                    }
                } else if (pendingAction == 3) { // resume loading the image
                    if (pendingUrl != null) {
                        loadFullscreenImage(this,pendingUrl);
                    }
                } else if (pendingAction == 4) { // store the image file
                    downloadWallpaper();
                }
            } else {
                // At least one permission was denied
                Toast.makeText(this, "Permission required to continue", Toast.LENGTH_SHORT).show();
            }

            // Reset pending action and URL
            pendingAction = 1;
            pendingUrl = null;
        }
    }

    /**
     * Reads the counter and the start of the current window from prefs. When 86,400,000 ms or more
     * have passed, it zeroes the counter and starts a new window at the current time. On a first
     * run last_reset_time is 0, so the difference is the whole epoch time and the window starts
     * now. The counter is read and reset here but not raised, and the result is true while fewer
     * than 25 downloads are counted.
     */
    public final boolean canDownload() {
        int downloadCount=prefs.getInt("download_count", 0);
        long lastResetTime=prefs.getLong("last_reset_time", 0);
        long currentTime=System.currentTimeMillis();

        // Reset the counter if 24 hours have passed
        if ((currentTime-lastResetTime)>=24*60*60*1000) {
            downloadCount=0;
            prefs.edit().putInt("download_count", downloadCount).putLong("last_reset_time", currentTime).apply();
        }

        return downloadCount<25;
    }

    /**
     * Shows the loading layout, then starts a Glide bitmap load into CachedBitmapTarget index 0,
     * sized to the context's display metrics. When the context is not an Activity, or the activity
     * is destroyed or finishing, no request is made and the layout is hidden again at once.
     */
    public final void loadFullscreenImage(Context context, String imageUrl) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Make the loading layout visible while loading image
        loadingLayout.setVisibility(View.VISIBLE);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Only load while the activity is still alive
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                CachedBitmapTarget target = new CachedBitmapTarget(this, width, height, context, 0);
                RequestBuilder request = (RequestBuilder) Glide.with(context).asBitmap().load(Uri.parse(imageUrl)).override(width, height);
                request.into(target);
                return;
            }
        }

        // Hide the loading layout - image will not be loaded
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Takes the URL of the page now showing, not the position the activity opened at, and hands
     * Glide's screen-sized bitmap to a BitmapLoadTarget along with the derived file name; nothing
     * is written to storage in this method.
     */
    public final void downloadWallpaper() {
        String imageUrl = (String) wallpapers.get(viewPager.getCurrentItem());

        String fileName = getFileName(imageUrl);

        RequestBuilder request = (RequestBuilder) Glide.with(this).asBitmap().load(imageUrl).override(screenWidth, screenHeight);
        request.into(new BitmapLoadTarget(this, fileName, 1));
    }

    /**
     * Uses the text after the last '/', or the whole string when there is none, because
     * lastIndexOf returns -1 and substring then starts at 0. It appends ".jpg" unless the text
     * already ends in ".jpg" or ".png". Examples: ".../walls/sky.png" gives "sky.png",
     * ".../image?id=7" gives "image?id=7.jpg", and a URL ending in '/' gives ".jpg". A null URL
     * throws NullPointerException and falls through to the timestamped name.
     */
    public static String getFileName(String imageUrl) {
        try {
            // Extract last segment after "/" or use entire URL if no segments
            String safePath = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);

            // Ensure the extension is ".jpg" if not valid
            if (!safePath.endsWith(".jpg") && !safePath.endsWith(".png")) {
                safePath+=".jpg";
            }

            return safePath;

        } catch (Exception ex) {
            // Fallback with a generated name and timestamp
            return "wallpaper_"+System.currentTimeMillis()+".jpg";
        }
    }

    /**
     * The message is not set on any view here; it is passed to the FullscreenLoadRunnable, which
     * the main-thread Handler runs 3000 ms later.
     */
    public final void showTemporaryMessage(String message) {
        // Make the message layout visible
        messageLayout.setVisibility(View.VISIBLE);

        // Use a Handler to hide the layout after a delay
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new FullscreenLoadRunnable(this, message, 0), 3000);
    }

    // Returns true when at least one of the permissions is not granted
    public static boolean hasPermissions(Context context, String...permissions) {
        // A null or empty permissions array yields false.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return true;
            }
        }
        return false;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app cache directory, under a name made
     * unique by the current milliseconds, and returns its absolute path. The try-with-resources
     * closes the stream even if compress throws, and an IOException from opening the file reaches
     * the caller.
     */
    public static String saveBitmapToCache(FullscreenActivityOnline activity, Bitmap bitmap, Context context) throws IOException {
        File cacheDir = context.getCacheDir();
        File imageFile = new File(cacheDir, "temp_wallpaper_" + System.currentTimeMillis() + ".JPEG"); // Unique filename

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // Compress to JPEG
        }

        return imageFile.getAbsolutePath();
    }

    /**
     * Builds a QualityDialog around quality_options_layout and gives the low, medium and high rows
     * QualityOptionClickListener indexes 0, 1 and 2, each holding the dialog.
     */
    public final void showDownloadOptionsDialog() {
        QualityDialog dialog = new QualityDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.quality_options_layout, null);
        dialog.setContentView(sheetView);

        // Set up click listeners for wallpaper options
        sheetView.findViewById(R.id.lowQualityOption).setOnClickListener(new QualityOptionClickListener(this, dialog, 0));
        sheetView.findViewById(R.id.mediumQualityOption).setOnClickListener(new QualityOptionClickListener(this, dialog, 1));
        sheetView.findViewById(R.id.highQualityOption).setOnClickListener(new QualityOptionClickListener(this, dialog, 2));

        // Show the dialog
        dialog.show();
    }

    public final void showLimitDialog() {
        // End of the current 24-hour window is last_reset_time plus 86,400,000 ms. When that
        // moment has passed, the counter is zeroed, a new window starts now and the method returns
        // without showing a dialog.
        final long timestampValue = prefs.getLong("last_reset_time", 0) + 86_400_000;
        long remainingTime = timestampValue - System.currentTimeMillis();
        if (remainingTime <= 0) {
            prefs.edit()
                    .putInt("download_count", 0)
                    .putLong("last_reset_time", System.currentTimeMillis())
                    .apply();
            return;
        }
        // Hours and minutes left come from the remaining milliseconds: 5,430,000 ms gives
        // 5,430,000 / 3,600,000 = 1 hour and 90 % 60 = 30 minutes, shown as "01:30".
        final String time = String.format("It will reset in %02d:%02d.", (remainingTime / 3_600_000) % 24, (remainingTime / 60_000) % 60);
        final String note = String.format("You can download up to %d wallpapers daily.", 25);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.limit_reached_dialog,null);

        TextView limitTimeMessage = dialogView.findViewById(R.id.limitTimeMessage);
        TextView limitWarningMessage = dialogView.findViewById(R.id.limitWarningMessage);
        limitTimeMessage.setText(time);
        limitWarningMessage.setText(note);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Set transparent background for the dialog
        Window w = dialog.getWindow();
        // Fails at once with NullPointerException if the created dialog has no window, rather than
        // later inside setBackgroundDrawable.
        Objects.requireNonNull(w);
        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        w.setBackgroundDrawable(transparentDrawable);
        TextView okButton = dialogView.findViewById(R.id.okButton);

        // Set up click listener for the OK button
        okButton.setOnClickListener(new DismissClickListener(dialog, 0));

        // Add touch listener for animation
        okButton.setOnTouchListener(new ScaleTouchListener(0));
        dialog.show();
    }
}
