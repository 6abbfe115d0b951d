/*
 * Runnable that starts the screen for a tapped list item. Its code picks the activity, the adapter
 * type to cast to and the extras. Every path then adds the tapped position and starts the intent
 * from that adapter's own context.
 */
package actions;

import android.content.Context;
import android.content.Intent;

import com.WelvaNex.S23UltraWallpapers.activities.CategoryListingActivity;
import com.WelvaNex.S23UltraWallpapers.activities.FullscreenActivityOnline;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import java.util.ArrayList;

import app.wallpaper.ui.AssetGridAdapter;
import app.wallpaper.ui.WallpaperAdapter;
import app.wallpaper.ui.WallpaperAdapter2;
import wallpaper.ads.WallpaperItem;

/**
 * Opens what a tapped list item shows: code 2 a category's listing, 3 the online viewer, 4 the
 * asset viewer over the wallpapers grid, 5 the asset viewer over Editors Choice.
 */
public final class ItemAction implements Runnable {
    public final int position;
    public final int code;
    /**
     * Typed Object because the adapter class depends on code: WallpaperAdapter for 2,
     * WallpaperAdapter2 for 3, AssetGridAdapter for any other code; a mismatched pair throws
     * ClassCastException in run.
     */
    public final Object adapter;

    public ItemAction(int position, int code, Object adapter) {
        this.position = position;
        this.code = code;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Context context;
        Intent intent;
        switch (this.code) {
            case 2: {
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.adapter;
                context = wallpaperAdapter.context;
                intent = new Intent(context, CategoryListingActivity.class);
                // Only the tapped category's folder name is passed; position must lie within
                // names, or get throws IndexOutOfBoundsException.
                intent.putExtra("folder", (String) wallpaperAdapter.names.get(position));
                break;
            }
            case 3: {
                WallpaperAdapter2 wallpaperAdapter2 = (WallpaperAdapter2) this.adapter;
                context = wallpaperAdapter2.context;
                ArrayList<String> urls = new ArrayList<>();
                // URLs are collected in list order, so the same position indexes the tapped
                // wallpaper in the viewer's list.
                for (Object item : wallpaperAdapter2.items) {
                    urls.add(((WallpaperItem) item).url);
                }
                intent = new Intent(context, FullscreenActivityOnline.class);
                intent.putStringArrayListExtra("wallpapers", urls);
                break;
            }
            // Covers every code other than 2 and 3, not only 4 and 5.
            default: {
                AssetGridAdapter assetGridAdapter = (AssetGridAdapter) this.adapter;
                context = assetGridAdapter.context;
                intent = new Intent(context, ViewPagerFullActivity.class);
                intent.putStringArrayListExtra("wallpapers", new ArrayList<String>(assetGridAdapter.assets));
                // Code 4 uses the wallpapers root, so each asset name must carry its folder, such
                // as Nature/a.jpg; any other code resolves names inside Editors Choice, so code 5
                // with x.jpg gives .../wallpapers/Editors Choice/x.jpg.
                intent.putExtra("prefix", code == 4 ? "file:///android_asset/wallpapers/" : "file:///android_asset/wallpapers/Editors Choice/");
                break;
            }
        }
        // Added for every code, so each screen opens at the tapped item.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
