/*
 * Runs the home screen. Three image buttons open content through StoreLinkClickListener indexes 0
 * to 2, an app-rating dialog may be shown, and ad consent and the Mobile Ads SDK are started. The
 * rating part keeps one shared RatingPrompt, records the install date once and counts each launch
 * in RatePreferences. It shows the dialog only when the agree flag, launch count, install age and
 * remind interval all allow it. Consent is fetched on the consent module's executor, and
 * MobileAds.initialize runs only when consentManager reports that ads may be requested.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import insets.SystemBars;

import androidx.core.view.ViewCompat;
import views.InsetsListener;

import callbacks.IndexedCallback;

import work.IndexedTask;

import app.ads.AdInitializationListener;
import app.ads.ListenerRecord;
import app.ads.NativeAdPopulator;
import app.ads.ScaleTouchListener;
import app.ads.StoreLinkClickListener;

import pager.PageTransformer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelvaNex.S23UltraWallpapers.R;
import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.MobileAds;

import base.BaseWallpaperActivity;

import prefs.RatePreferences;

import rate.RateButtonListener;
import rate.RatingPrompt;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentExecutor;
import consent.ConsentModule;
import consent.ConsentProvider;
import consent.ConsentState;

public class GoToContent extends BaseWallpaperActivity {
    //Constant declaration


    //object declaration
    public ImageView contentOneButton,contentTwoButton,contentThreeButton;
    /**
     * Created together with the activity; onCreate registers it with the back dispatcher as its
     * final step.
     */
    public final ListenerRecord backPressCallback = new ListenerRecord(2, this);
    /**
     * Guards MobileAds.initialize: getAndSet(true) returns false only on the first call, so later
     * checks in this activity instance skip initialization.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ConsentState consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_content);

        //Initialise Components
        TextView TitleText=findViewById(R.id.acTitle);
        contentOneButton=findViewById(R.id.goToFeatured);
        contentTwoButton=findViewById(R.id.goToFeaturedInfinite);
        contentThreeButton=findViewById(R.id.goToCategory);

        //WINDOW INSETS (EdgeToEdge) SUPPORT
        if ((Build.VERSION.SDK_INT) >= 35) {  // Android 15
            View linearLayout = findViewById(R.id.homeInsets);
            if(linearLayout != null) {
                WindowInsetsController controller=getWindow().getInsetsController();
                if(controller != null) {
                    SystemBars.apply(controller);
                }
                ViewCompat.setOnApplyWindowInsetsListener(linearLayout, new InsetsListener(7));
            }
        }else {
            // Transparent status bar
            Window w=getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Forcing status bar
            if((Build.VERSION.SDK_INT) >= 30) {
                WindowInsetsController controller=w.getInsetsController();
                if(controller != null) {
                    SystemBars.apply(controller);

                }
            }
            ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) TitleText.getLayoutParams();
            params.topMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,this.getResources().getDisplayMetrics());
            TitleText.setLayoutParams(params);
        }

        //Initialise App Rating Message Dialog
        if (RatingPrompt.instance == null) {
            // Double-checked creation: the outer check avoids locking once the instance exists,
            // and the inner check stops two threads that both saw null from each creating a
            // prompt.
            synchronized (RatingPrompt.class) {
                if (RatingPrompt.instance == null) {
                    RatingPrompt prompt = new RatingPrompt(0);
                    prompt.listener = new PageTransformer(27);
                    prompt.installDays = 10;
                    prompt.launchTimes = 10;
                    prompt.context = getApplicationContext();
                    RatingPrompt.instance = prompt;
                }
            }
        }
        RatingPrompt ratingPrompt = RatingPrompt.instance;
        // These values replace the ones set at creation on every onCreate, so the dialog needs at
        // least 4 counted launches and zero days since install.
        ratingPrompt.installDays = 0;
        ratingPrompt.launchTimes = 4;
        Context ratingContext = (Context) ratingPrompt.context;

        // Remember the first install date
        if (RatePreferences.get(ratingContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = RatePreferences.get(ratingContext).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }

        // Count this launch
        int launchTimes = RatePreferences.get(ratingContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = RatePreferences.get(ratingContext).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rating dialog once the launch, install and remind thresholds are reached
        RatingPrompt currentPrompt = RatingPrompt.instance;
        Context currentContext = (Context) currentPrompt.context;
        if (RatePreferences.get(currentContext).getBoolean("android_rate_is_agree_show_dialog", true)
                && RatePreferences.get(currentContext).getInt("android_rate_launch_times", 0) >= currentPrompt.launchTimes) {
            long installDate = currentContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L);
            int installDays = currentPrompt.installDays;
            // With installDays 0 the product is 0, so this test passes whenever the stored install
            // date is not in the future.
            if (new Date().getTime() - installDate >= installDays * 86400000) {
                long remindInterval = currentContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L);
                // The remind value defaults to 0, so with nothing stored the elapsed time far
                // exceeds 86,400,000 ms and the check passes.
                if (new Date().getTime() - remindInterval >= 86400000) {
                    RatingPrompt dialogPrompt = RatingPrompt.instance;
                    // Skips building the dialog when the activity is already finishing, so no
                    // dialog is attached to a closing window.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
                        PageTransformer listener = (PageTransformer) dialogPrompt.listener;
                        builder.setMessage(getString(R.string.rate_message));
                        builder.setTitle(getString(R.string.rate_title));
                        // Back presses and outside taps cannot dismiss the dialog; the user must
                        // press one of the three buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.rate_now), new RateButtonListener(listener, this));
                        builder.setNeutralButton(getString(R.string.rate_later), new RateButtonListener(this, 1));
                        builder.setNegativeButton(getString(R.string.rate_no), new RateButtonListener(this, 2));
                        builder.create().show();
                    }
                }
            }
        }

        //Show ContentOnline on Click
        contentOneButton.setOnClickListener(new StoreLinkClickListener(this, 0));
        contentThreeButton.setOnClickListener(new StoreLinkClickListener(this, 1));
        contentTwoButton.setOnClickListener(new StoreLinkClickListener(this, 2));

        //Touch Button Animations
        contentOneButton.setOnTouchListener(new ScaleTouchListener(1));
        contentTwoButton.setOnTouchListener(new ScaleTouchListener(1));
        contentThreeButton.setOnTouchListener(new ScaleTouchListener(1));

        //consent initialize
        IndexedCallback params = new IndexedCallback(8);

        this.consentManager=(ConsentState) ((ConsentProvider) ConsentModule.get(this).informationProvider).get();

        NativeAdPopulator populator = new NativeAdPopulator(this);

        InsetsListener options = new InsetsListener(8);

        // requestStarted is written under the consent state's lock and before the task is queued,
        // so the flag is already set when the consent task runs.
        synchronized (consentManager.lock) {
            consentManager.requestStarted = true;
        }
        ConsentModule formLoader = consentManager.module;

        ((ConsentExecutor) formLoader.executor).execute(new IndexedTask(formLoader,this, params, populator, options,4, false));

        // Initialize the Mobile Ads SDK once, when ads may be requested
        if (consentManager.canRequestAds() && !adsInitialized.getAndSet(true)){
            MobileAds.initialize(this, new AdInitializationListener(this));
        }

        //BackPress Key Emulation
        getBackDispatcher().addCallback(this, backPressCallback);
    }
}
