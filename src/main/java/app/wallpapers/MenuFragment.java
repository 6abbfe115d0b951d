/*
 * Builds the menu screen: it inflates the layout, gives each of four icons an ActionClickListener
 * with codes 0 to 3 and a ScaleTouchListener, and submits a BackgroundTask to the fragment's
 * two-thread pool. The task gets weak references to the context and the root view. onDestroy shuts
 * the pool down with shutdownNow.
 */
package app.wallpapers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.WelvaNex.S23UltraWallpapers.R;

import app.ads.ScaleTouchListener;
import app.wallpaper.ui.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MenuFragment extends Fragment {
    /**
     * One pool per fragment instance; each onCreateView call while the fragment is added submits
     * another BackgroundTask to it.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // When the fragment is not added, the view is returned with no listeners and no background task.
        if (isAdded()){
            // Each lookup is cast to ImageView, so a layout that uses another view type for these
            // ids throws ClassCastException.
            View share = (ImageView) rootView.findViewById(R.id.share);
            View moreapp = (ImageView) rootView.findViewById(R.id.moreapps);
            View privacy = (ImageView) rootView.findViewById(R.id.privacy);
            View rate = (ImageView) rootView.findViewById(R.id.rateus);
            share.setOnClickListener(new ActionClickListener(this, 0));
            moreapp.setOnClickListener(new ActionClickListener(this, 1));
            privacy.setOnClickListener(new ActionClickListener(this, 2));
            rate.setOnClickListener(new ActionClickListener(this, 3));
            share.setOnTouchListener(new ScaleTouchListener(3));
            moreapp.setOnTouchListener(new ScaleTouchListener(3));
            privacy.setOnTouchListener(new ScaleTouchListener(3));
            rate.setOnTouchListener(new ScaleTouchListener(3));
            final Context context = getContext();
            // Weak references let the context and root view be collected even if the task is still
            // running after the screen goes away.
            BackgroundTask backgroundTask = new BackgroundTask(this,new WeakReference<>(context), new WeakReference<>(rootView), 4);
            executor.execute(backgroundTask);
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        if (executor != null && !executor.isShutdown()) {
            // Interrupts the background task when the fragment is destroyed; later submissions are rejected.
            executor.shutdownNow();
        }
        super.onDestroy();
    }
}
