package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import m0.Y_2;

/**
 * Row holder for mode 1 of AssetGridAdapter; its thumbnail is assigned after inflation.
 */
public final class EditorsChoiceViewHolder extends Y_2 {

    public ImageView thumbnail;

    public EditorsChoiceViewHolder(View itemView) {
        super(itemView);
    }
}
