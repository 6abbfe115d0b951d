/*
 * Loads and shows the wallpaper list of a CategoryListingActivity in two steps driven by mode.
 * Mode 0 lists the files of the activity's folder, stores them shuffled in the activity, then
 * posts a mode 1 runnable to the main looper. Mode 1 builds the adapter and grid from that stored
 * list. Mode 1 therefore relies on mode 0 having filled the list first, and because it touches
 * views it must run on the main thread.
 */
package app.ads;

import android.os.Handler;
import android.view.View;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.CategoryListingActivity;

import app.wallpaper.ui.WallpaperAdapter;
import data.WallpaperRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CategoryLoadRunnable implements Runnable {
    public final int mode;
    public final CategoryListingActivity activity;

    public CategoryLoadRunnable(CategoryListingActivity categoryListingActivity, int mode) {
        this.mode = mode;
        this.activity = categoryListingActivity;
    }

    @Override
    public final void run() {
        CategoryListingActivity categoryListingActivity = this.activity;
        switch (this.mode) {
            case 0: {
                String[] wallpapers = WallpaperRepository.listFiles(categoryListingActivity, categoryListingActivity.folderName);
                // A null listing stops here with a NullPointerException rather than failing later
                // inside the adapter.
                Objects.requireNonNull(wallpapers);
                List asList = Arrays.asList(wallpapers);
                // Arrays.asList returns a fixed-size view over the array; the copy gives a
                // resizable list detached from that array.
                ArrayList list = new ArrayList(asList);
                categoryListingActivity.wallpapers = list;
                // Shuffling after the assignment still changes the stored list, since the field
                // holds this same object, so the order differs on each load.
                Collections.shuffle(list);
                // Posting rather than calling run directly moves the view work onto the main
                // thread, whichever thread ran mode 0.
                new Handler(Looper.getMainLooper()).post(new CategoryLoadRunnable(categoryListingActivity, 1));
                return;
            }
            default: {
                LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(categoryListingActivity.getApplicationContext(), R.anim.layout_animation);
                // The placeholder is hidden and the list shown.
                categoryListingActivity.rootLayout.setVisibility(View.GONE);
                categoryListingActivity.wallpapersRecycler.setVisibility(View.VISIBLE);
                // The adapter gets the shuffled names, the activity as context and the folder
                // name, and is kept in the activity field before it is attached.
                WallpaperAdapter adapter = new WallpaperAdapter(1);
                adapter.names = categoryListingActivity.wallpapers;
                adapter.context = categoryListingActivity;
                adapter.data = categoryListingActivity.folderName;
                categoryListingActivity.adapter = adapter;
                // Three columns per row.
                categoryListingActivity.wallpapersRecycler.setLayoutManager(new GridLayoutManager(categoryListingActivity, 3));
                categoryListingActivity.wallpapersRecycler.setLayoutAnimation(layoutAnimationController);
                categoryListingActivity.wallpapersRecycler.setAdapter(categoryListingActivity.adapter);
                // A fixed size lets the list skip relayout when item content changes, and up to 10
                // off-screen item views are kept for quick reuse.
                categoryListingActivity.wallpapersRecycler.setHasFixedSize(true);
                categoryListingActivity.wallpapersRecycler.setItemViewCacheSize(10);
                return;
            }
        }
    }
}
