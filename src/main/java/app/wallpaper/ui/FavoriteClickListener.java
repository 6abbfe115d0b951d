/*
 * Toggles one wallpaper's favorite flag when its heart button is tapped and carries the change to
 * every place it shows. That covers a spinner flash or a task posted with the thumbnail and
 * spinner views, the heart icon via a rebind, the favorites fragment's list, and
 * SharedPreferences. Afterwards the category spinner either reloads favorites if already showing
 * them, or briefly shows the Your Favourites label and posts tasks delayed by 1200 ms.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import D.SpinnerBackgroundReset;
import app.wallpapers.FavoritesSelector;
import fragments.WallpaperFragment;
import wallpaper.ads.WallpaperItem;

public final class FavoriteClickListener implements View.OnClickListener {
    public final WallpaperAdapter2 adapter;
    public final WallpaperItem item;
    public final WallpaperViewHolder holder;
    /**
     * Adapter position captured at bind time; used to rebind that row.
     */
    public final int position;

    public FavoriteClickListener(WallpaperAdapter2 adapter, WallpaperItem item, WallpaperViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WallpaperAdapter2 wallpaperAdapter = this.adapter;
        WallpaperItem wallpaperItem = this.item;
        boolean wasFavorite = wallpaperItem.favorite;
        wallpaperItem.favorite = !wasFavorite;
        if (wasFavorite) {
            // Requires the adapter context to be an Activity holding a categorySpinner view.
            Spinner spinner = (Spinner) ((Activity) wallpaperAdapter.context).findViewById(R.id.categorySpinner);
            spinner.setBackground(AppCompatResources.getDrawable(wallpaperAdapter.context, R.drawable.spinner_flash));
            // The spinner is posted to SpinnerBackgroundReset after 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new SpinnerBackgroundReset(wallpaperAdapter, 5, spinner), 1000L);
        }
        if (!wasFavorite) {
            View thumbnail = this.holder.thumbnail;
            WallpaperFragment previewFragment = wallpaperAdapter.previewHost.fragment;
            View spinnerView = previewFragment.categorySpinner;
            // All four checks guard the posted task: the fragment must be attached, its rootLayout
            // set, and both views in a parent.
            if (previewFragment.isAdded() && previewFragment.rootLayout != null && thumbnail.getParent() != null && spinnerView.getParent() != null) {
                // post runs the task on the thumbnail's message queue, after pending layout.
                thumbnail.post(new BackgroundTask(previewFragment, thumbnail, spinnerView, 3));
            } else {
                Log.e("AnimationError", "RootLayout or views are not valid for animation");
            }
        }
        // Rebinding makes onBindViewHolder pick heart_on or heart_off from the new flag.
        wallpaperAdapter.notifyItemChanged(this.position);
        WallpaperFragment favoritesFragment = wallpaperAdapter.favoritesHost.fragment;
        boolean isFavorite = wallpaperItem.favorite;
        ArrayList arrayList = favoritesFragment.favorites;
        if (isFavorite) {
            // contains keeps the list free of duplicates when the same item is favorited twice.
            if (!arrayList.contains(wallpaperItem)) {
                arrayList.add(wallpaperItem);
            }
        } else {
            arrayList.remove(wallpaperItem);
        }
        Context context = favoritesFragment.requireContext();
        SharedPreferences.Editor edit = context.getSharedPreferences("FAVORITES", 0).edit();
        // The set is built fresh from the whole list each time, so removals are stored too and
        // equal URLs collapse into one entry.
        HashSet hashSet = new HashSet();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            hashSet.add(((WallpaperItem) it.next()).url);
        }
        edit.putStringSet("favoriteWallpapers", hashSet);
        // apply writes asynchronously without blocking the click.
        edit.apply();
        // getSelectedItem is used unchecked, so the spinner needs a selection here.
        if (favoritesFragment.categorySpinner.getSelectedItem().toString().equals("Your Favourites")) {
            favoritesFragment.loadFavorites();
            return;
        }
        CategorySpinnerAdapter categorySpinnerAdapter = (CategorySpinnerAdapter) favoritesFragment.categorySpinner.getAdapter();
        if (categorySpinnerAdapter != null) {
            categorySpinnerAdapter.selectedText = "Your Favourites";
            categorySpinnerAdapter.notifyDataSetChanged();
            favoritesFragment.categorySpinner.setBackgroundResource(R.drawable.spinner_fav_bg);
            new Handler(Looper.getMainLooper()).postDelayed(new FavoritesSelector(favoritesFragment, 0), 1200L);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new A2.SpinnerLabelReset(11, categorySpinnerAdapter), 1200L);
    }
}
