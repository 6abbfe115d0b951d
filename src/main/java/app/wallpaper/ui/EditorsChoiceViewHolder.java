/*
 * Holds an Editors Choice cell's thumbnail view, which AssetGridAdapter assigns in mode 1 right
 * after construction.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorsChoiceViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public EditorsChoiceViewHolder(View itemView) {
        super(itemView);
    }
}
