/*
 * Holds an asset cell's thumbnail view; AssetGridAdapter assigns thumbnail right after
 * construction, so it is null before.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class AssetViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public AssetViewHolder(View itemView) {
        super(itemView);
    }

}
