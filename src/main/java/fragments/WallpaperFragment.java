/*
 * Fragment for the online page. It loads the favourite URLs from shared preferences and fetches a
 * JSON category index on a background thread. It then posts back to the main thread to fill the
 * spinner with the category names plus a last "Your Favourites" row. Picking a row flags the
 * favourites in that category and shows it through a new WallpaperAdapter2. The categories map is
 * written on the executor thread and read on the main thread only after that post.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNex.S23UltraWallpapers.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.wallpaper.ui.CategorySpinnerAdapter;
import app.wallpaper.ui.WallpaperAdapter2;
import app.wallpapers.WallpaperListHost;
import wallpaper.ads.GridSpacingDecoration;
import wallpaper.ads.WallpaperItem;

/**
 * Online page: the wallpaper index's categories in a spinner, the chosen one's thumbnails in a
 * grid, and the favourites stored as a URL set.
 */
public class WallpaperFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion-ordered, so spinner rows keep the order in which keys() returned the categories.
     */
    public final LinkedHashMap<String, ArrayList<WallpaperItem>> categories = new LinkedHashMap<>();
    public final ArrayList<WallpaperItem> favorites = new ArrayList<>();
    /**
     * Spinner rows by position: the index's categories, then "Your Favourites".
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public RelativeLayout rootLayout;
    public Spinner categorySpinner;
    public RecyclerView recycler;
    public TextView message;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_online, container, false);
        rootLayout = rootView.findViewById(R.id.onlineRootLayout);
        categorySpinner = rootView.findViewById(R.id.categorySpinner);
        message = rootView.findViewById(R.id.onlineMessage);
        recycler = rootView.findViewById(R.id.onlineRecycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.addItemDecoration(new GridSpacingDecoration());
        // Fields outlive the view, so clearing first keeps a recreated view from doubling the
        // favourites.
        favorites.clear();
        // Mode 0 is private; a missing key gives an empty set, meaning no favourites, and the set
        // has no fixed order.
        for (String url : requireContext().getSharedPreferences("FAVORITES", 0).getStringSet("favoriteWallpapers", new HashSet<>())) {
            favorites.add(new WallpaperItem(url, true));
        }
        // Read on the main thread while the fragment is attached, because getString needs a
        // context.
        String indexUrl = getString(R.string.wallpapers_index_url);
        executor.execute(() -> {
            String error = null;
            try (InputStream in = new URL(indexUrl).openStream()) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // response throws NoSuchElementException, which is caught below. For example,
                // {"Nature":["u1","u2"]} gives Nature with two items that are not favourites.
                JSONObject index = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (Iterator<String> names = index.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONArray urls = index.getJSONArray(name);
                    ArrayList<WallpaperItem> items = new ArrayList<>();
                    for (int i = 0; i < urls.length(); i++) {
                        items.add(new WallpaperItem(urls.getString(i), false));
                    }
                    categories.put(name, items);
                }
            } catch (Exception e) {
                // Drops categories added before the failure, so only "Your Favourites" remains.
                categories.clear();
                error = "Online wallpapers could not be loaded: " + e.getMessage();
            }
            // Effectively final copy for the lambda, since error is reassigned.
            String shown = error;
            rootView.post(() -> {
                // The fragment may have been removed during the fetch, and showCategories calls
                // requireContext, which would then throw.
                if (isAdded()) {
                    showCategories(shown);
                }
            });
        });
        return rootView;
    }

    public final void showCategories(String error) {
        // The error is shown, but the spinner is still built, so favourites stay reachable.
        if (error != null) {
            message.setText(error);
            message.setVisibility(View.VISIBLE);
        }
        categoryNames.clear();
        categoryNames.addAll(categories.keySet());
        // Must stay last: FavoritesSelector selects the final row, and onItemSelected finds no
        // category under this name.
        categoryNames.add("Your Favourites");
        categorySpinner.setAdapter(new CategorySpinnerAdapter(requireContext(), categoryNames));
        // The spinner reports its first selection, row 0, after layout, so the first category
        // loads without a tap.
        categorySpinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((CategorySpinnerAdapter) categorySpinner.getAdapter()).selectedPosition = position;
        // Only "Your Favourites" is missing from the map, unless the index has a category with
        // that name, whose list is then shown instead.
        ArrayList<WallpaperItem> items = categories.get(categoryNames.get(position));
        if (items == null) {
            loadFavorites();
            return;
        }
        for (WallpaperItem item : items) {
            // Recomputed from favorites on every selection using WallpaperItem's equals, so flags
            // follow changes made since the last selection.
            item.favorite = favorites.contains(item);
        }
        show(items);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final void loadFavorites() {
        // A copy, so the adapter never holds the favorites list itself.
        show(new ArrayList<>(favorites));
    }

    public final void show(ArrayList<WallpaperItem> items) {
        // A fresh adapter for each selection; the same host fills both callback parameters.
        WallpaperListHost host = new WallpaperListHost(this);
        recycler.setAdapter(new WallpaperAdapter2(requireActivity(), items, host, host));
    }

    @Override
    public final void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
