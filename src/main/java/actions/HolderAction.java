/*
 * Runnable that starts ViewPagerFullActivity over the adapter's file names. It opens at the tapped
 * holder's position, and the viewer also gets an asset URL prefix built from the adapter's data
 * folder.
 */
package actions;

import android.content.Intent;

import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import java.util.ArrayList;

import app.wallpaper.ui.ImageViewHolder;
import app.wallpaper.ui.WallpaperAdapter;

/**
 * Code 4: opens the asset viewer over a category's images at the tapped holder's position.
 */
public final class HolderAction implements Runnable {
    public final WallpaperAdapter adapter;
    public final int code;
    public final ImageViewHolder holder;

    public HolderAction(WallpaperAdapter adapter, int code, ImageViewHolder holder) {
        this.adapter = adapter;
        this.code = code;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(adapter.context, ViewPagerFullActivity.class);
        // Copied into a new ArrayList because putStringArrayListExtra needs an ArrayList<String>;
        // the viewer joins these bare names to the prefix.
        intent.putStringArrayListExtra("wallpapers", new ArrayList<String>(adapter.names));
        // Read when run, so it is the holder's current position; RecyclerView gives NO_POSITION
        // (-1) for a holder that is no longer bound, and that is passed on unchanged.
        intent.putExtra("position", holder.getAdapterPosition());
        intent.putExtra("prefix", "file:///android_asset/wallpapers/" + adapter.data + "/");
        adapter.context.startActivity(intent);
    }
}
