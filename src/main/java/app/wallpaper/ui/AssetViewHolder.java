package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import m0.Y_2;

/**
 * Row holder for the bundled asset grid; its thumbnail is set by AssetGridAdapter after inflation.
 */
public final class AssetViewHolder extends Y_2 {

    public ImageView thumbnail;

    public AssetViewHolder(View itemView) {
        super(itemView);
    }

}
