/*
 * Hosts the wallpapers screen. onCreateView loads the drawables and the layout animation, finds
 * the views, shows the loading layout, and submits a mode 0 WallpaperTask. That task fills the
 * public list fields and then builds the adapters through the main-thread handler. onPause and
 * onResume remove and repost the auto-scroll task. onDestroyView clears all pending handler work
 * and shuts the executor down. The fields are public because WallpaperTask reads and writes them
 * directly.
 */
package app.wallpapers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.WelvaNex.S23UltraWallpapers.R;

import app.wallpaper.ui.AssetGridAdapter;
import app.tasks.AutoScroller;
import pager.PageChangeListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpapersFragment extends Fragment {
    /**
     * Worker threads run the mode 0 load, while the handler runs mode 1 and auto-scrolling on the
     * main thread.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2, new PriorityThreadFactory(2));
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AutoScroller autoScrollTask;
    public LinearLayout contentLayout;
    public RelativeLayout loadingLayout;
    public RecyclerView gridRecycler;
    public ViewPager2 trendingPager;
    /**
     * Written by mode 0 on a worker thread and read by mode 1 on the main thread; both stay null
     * until a load succeeds.
     */
    public ArrayList<?> wallpapers;
    public ArrayList<?> trendingWallpapers;
    public Drawable placeholder;
    public Drawable indicatorDrawable;
    public LayoutAnimationController layoutAnimation;
    public AssetGridAdapter gridAdapter;


    @Override
    public final void onPause() {
        super.onPause();
        // Stops the pending auto-scroll; onResume() reposts it with the same 2500 ms delay used on first
        // show.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (autoScrollTask != null) {
            handler.postDelayed(autoScrollTask, 2500);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_wallpapers, container, false);
        placeholder = AppCompatResources.getDrawable(requireContext(), R.drawable.dot_current);
        indicatorDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.dot_other);
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation);
        this.trendingPager = rootView.findViewById(R.id.trendingPager);
        this.gridRecycler = rootView.findViewById(R.id.wallpapersGrid);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        loadingLayout = rootView.findViewById(R.id.loadingLayout);

        // Loading stays visible and content hidden until mode 1 swaps them.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // Submitted only after every view field is assigned, because mode 1 uses them.
        executor.execute(new WallpaperTask(this, 0));
        trendingPager.registerOnPageChangeCallback(new PageChangeListener(2, this));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // A null token removes every pending callback and message, including a queued mode 1 step
        // and the auto-scroll task, so none of them touches the destroyed view.
        handler.removeCallbacksAndMessages(null);
        // Stop the executor
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts a load still in progress and rejects any later submission to
            // this pool.
            executor.shutdownNow();
        }
        super.onDestroyView();
    }
}
