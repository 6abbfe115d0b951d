/*
 * Holds a list item view and its image, which the adapter assigns after construction.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
