/*
 * Fragment for the categories page. It lists the category folders under assets/wallpapers in a
 * two-column grid. It then gives BackgroundTask kind 1 to a single-thread executor, holding only
 * weak references to the context and root view. The executor lives as long as the fragment and is
 * shut down in onDestroy.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNex.S23UltraWallpapers.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.wallpaper.ui.BackgroundTask;
import app.wallpaper.ui.WallpaperAdapter;
import data.WallpaperRepository;

/**
 * Categories page: the folders of assets/wallpapers, and a native ad.
 */
public class NativeAdFragment extends Fragment {
    /**
     * One background thread for each fragment, so submitted tasks run one at a time in order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        WallpaperAdapter adapter = new WallpaperAdapter(0);
        // An empty folder name lists assets/wallpapers itself, and its entries are the category
        // folders.
        adapter.names = new ArrayList<>(Arrays.asList(WallpaperRepository.listFiles(requireContext(), "")));
        // An activity context, because HolderAction and ItemAction start activities from the
        // adapter's context.
        adapter.context = requireActivity();
        RecyclerView recycler = rootView.findViewById(R.id.categoriesRecycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setAdapter(adapter);
        // Weak references keep the task from holding the context or the view tree alive; once
        // either is collected, get() returns null.
        executor.execute(new BackgroundTask(this, new WeakReference<>(getContext()), new WeakReference<>(rootView), 1));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // shutdownNow drops queued work and interrupts a running task.
        executor.shutdownNow();
        super.onDestroy();
    }
}
