/*
 * Shows the splash screen. It lays the window out edge to edge, loads the title image and icon
 * with Glide, and fades and scales the splash layout in over one second. It then schedules two
 * StartScreenRunnable steps: index 0 when the title animation starts after a one-second delay, and
 * index 1 posted on the splash layout 3000 ms after onCreate. The layout animation runs from 0 to
 * 1000 ms, the title step fires at about 1000 ms and the next step at 3000 ms.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import insets.SystemBars;

import androidx.core.view.ViewCompat;
import views.InsetsListener;

import app.ads.StartScreenRunnable;

import android.animation.AnimatorSet;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.WelvaNex.S23UltraWallpapers.R;
import com.bumptech.glide.Glide;
import androidx.core.view.WindowCompat;
import views.ViewAnimations;

import base.BaseWallpaperActivity;

public class ActivityStart extends BaseWallpaperActivity {

    public LinearLayout splashLayout;
    public ImageView titleImage;
    public ImageView iconImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the content is laid out behind the
        // system bars from the first layout pass.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        //window insets
        if((Build.VERSION.SDK_INT)>=35) {   // android 15
            View linearLayout = findViewById(R.id.splashInsets);
            if(linearLayout != null) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if(controller != null) SystemBars.apply(controller);
                ViewCompat.setOnApplyWindowInsetsListener(linearLayout, new InsetsListener(3));
            }
        }else {
            // Transparent status bar
            Window w = getWindow();
            // Before version 35 the window may extend past the screen limits, which lets the
            // splash draw under a transparent status bar instead of relying on an insets listener.
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Forcing status bar
            if((Build.VERSION.SDK_INT) >= 30) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    SystemBars.apply(controller);
                }
            }
        }

        // Splash Screen
        titleImage=findViewById(R.id.titleImage);
        iconImage=findViewById(R.id.iconImage);
        splashLayout=findViewById(R.id.splashLayout);
        Glide.with(this).load(R.mipmap.title_image).into(titleImage);
        Glide.with(this).load(R.drawable.app_icon).into(iconImage);
        splashLayout.setVisibility(View.VISIBLE);


        // Layout animation
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        AnimatorSet backAnimator = ViewAnimations.scaleFadeIn(splashLayout);
        if (!backAnimator.isRunning()) {
            backAnimator.setDuration(1000);
            backAnimator.setInterpolator(interpolator);
            backAnimator.start();
        }

        // Title animation
        StartScreenRunnable runnable = new StartScreenRunnable(this, 0);
        // The 1000 ms start delay matches the duration of the layout animation, so the title step
        // begins as the fade-in ends.
        titleImage.animate().setStartDelay(1000).withStartAction(runnable).start();

        // Continue after a delay
        splashLayout.postDelayed(new StartScreenRunnable(this, 1), 3000);
    }
}
