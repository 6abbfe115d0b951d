/*
 * Holds a list item view with an image and a title, both assigned by the adapter after
 * construction.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public ItemViewHolder(View view) {
        super(view);
    }
}
