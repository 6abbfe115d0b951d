/*
 * Lists the wallpapers of one category. The category name arrives in the "folder" intent extra and
 * becomes the title. The window is set up edge to edge, and two background tasks are queued on a
 * three-thread pool to load the list. The on-screen back button and the back dispatcher each get
 * their own handler. The pool is shut down in onDestroy, so loads that are queued or running are
 * stopped along with the activity.
 */
package com.WelvaNex.S23UltraWallpapers.activities;

import tasks.ReferenceTask;

import insets.SystemBars;

import androidx.core.view.ViewCompat;
import views.InsetsListener;

import clicks.IndexedClickListener;

import app.ads.CategoryLoadRunnable;
import app.ads.ListenerRecord;
import app.wallpaper.ui.WallpaperAdapter;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNex.S23UltraWallpapers.R;
import androidx.core.view.WindowCompat;

import base.BaseWallpaperActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryListingActivity extends BaseWallpaperActivity {


    // Views
    public RelativeLayout rootLayout;

    // State
    public String folderName = null;
    public RecyclerView wallpapersRecycler;
    public ArrayList wallpapers;
    public ImageView backButton;
    /**
     * Fixed pool of three threads, created together with the activity, so both load tasks queued
     * in onCreate can run at the same time; onDestroy is where the pool is stopped.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    //Adapters
    public WallpaperAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_listing);

        // Get category name from intent
        Bundle bundle = getIntent().getExtras();
        // Throws NullPointerException when the activity is started with no extras at all, so
        // callers must pass at least the "folder" extra.
        Objects.requireNonNull(bundle);
        folderName = bundle.getString("folder");

        // Set the title
        TextView categoryTitle = findViewById(R.id.categoryTitle);
        categoryTitle.setText(folderName);

        backButton=findViewById(R.id.listingBack);

        //WINDOW INSETS (EdgeToEdge) SUPPORT
        if ((Build.VERSION.SDK_INT) >= 35) {  // Android 15 (VANILLA_ICE_CREAM, API 35)
            View toolbar = findViewById(R.id.listingInsets);
            if(toolbar != null) {
                WindowInsetsController controller=getWindow().getInsetsController();
                if(controller != null) {
                    SystemBars.apply(controller);
                }
                ViewCompat.setOnApplyWindowInsetsListener(toolbar, new InsetsListener(4));
            }
        }else {
            // Transparent status bar
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Forcing status bar
            if((Build.VERSION.SDK_INT) >= 30) {
                WindowInsetsController controller=w.getInsetsController();
                if(controller != null) {
                    SystemBars.apply(controller);
                }
            }
            // Before version 35 no insets listener pads the toolbar, so a fixed 40 dp top margin
            // keeps it clear of the status bar; at a density of 2.75 that is 110 px, with the
            // float result truncated by the int cast.
            RelativeLayout toolbar=findViewById(R.id.listingToolbar);
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            params.topMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,this.getResources().getDisplayMetrics());
            toolbar.setLayoutParams(params);
            toolbar.requestLayout();
        }

        //Assign views
        wallpapersRecycler = findViewById(R.id.wallpapersRecycler);
        rootLayout = findViewById(R.id.categoryListingRootLayout);

        // Set up back button
        backButton.setOnClickListener(new IndexedClickListener(3, this));

        // Load wallpapers in Background Thread
        executor.execute(new CategoryLoadRunnable(this, 0));

        executor.execute(new ReferenceTask(this, 1, new WeakReference<>(this)));

        // Back press handling
        ListenerRecord backHandler = new ListenerRecord(0, this); //Back Press Handler

        // The back handler is registered last, after both load tasks are queued, and it is
        // ListenerRecord index 0, separate from the IndexedClickListener on the on-screen back
        // button.
        getBackDispatcher().addCallback(this, backHandler);
    }

    @Override
    public final void onDestroy() {
        if(executor != null && !executor.isShutdown()) {
            // shutdownNow drops tasks that have not started and interrupts running ones, so loads
            // that outlive the screen are asked to stop before super.onDestroy tears the activity
            // down.
            executor.shutdownNow();
        }
        super.onDestroy();
    }
}
