/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor's type. Type 0 lists asset
 * folders under wallpapers, each shown with its name, a random image from the folder and an
 * optional fixed height. Any other type lists the images of one folder. The caller must set names,
 * context and data before the list binds, since nothing here fills them. Type 0 items start the
 * press animation on click, and the others hand their holder to a DialogActionListener.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import app.ads.DialogActionListener;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import base.BaseWallpaperActivity;


public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Item heights (type 0) or the asset folder name (type 1)
    public Serializable data;
    /**
     * Folder names in type 0 and image file names in the folder otherwise; its size is the item
     * count.
     */
    public ArrayList names;
    /**
     * In type 0 this must be a BaseWallpaperActivity, which onBindViewHolder casts it to.
     */
    public Context context;
    public final int type;

    public WallpaperAdapter(int i) {
        super();
        this.type = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.names.size();
            default:
                return this.names.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                Context activity = (BaseWallpaperActivity) this.context;
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                int[] heights = (int[]) this.data;
                // Heights apply only to positions inside the array; other items keep the layout's
                // height.
                if (heights != null && position < heights.length) {
                    itemViewHolder.image.getLayoutParams().height = heights[position];
                }
                ArrayList items = this.names;
                String folder = (String) items.get(position);
                String path = null;
                try {
                    // Lists the folder's files through the activity's assets, and an empty folder
                    // leaves path null so no image is loaded. A new random file is picked on every
                    // bind, so a folder's preview can change when its item is rebound.
                    String[] files = activity.getAssets().list("wallpapers/" + folder);
                    if (files.length > 0) {
                        // A random wallpaper of the folder serves as its preview
                        path = "wallpapers/" + folder + "/" + files[new Random().nextInt(files.length)];
                    }
                } catch (IOException e) {
                    // An unreadable folder is shown without a preview
                }
                if (path != null) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(Uri.parse("file:///android_asset/".concat(path))).override(520, 706)).centerCrop()).into(itemViewHolder.image);
                }
                itemViewHolder.title.setText((CharSequence) items.get(position));
                // Type 0 makes the listener cast this adapter back to WallpaperAdapter and play
                // the rotation.
                itemViewHolder.itemView.setOnClickListener(new AnimatedClickListener(this, position, 0));
                return;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(Uri.parse("file:///android_asset/wallpapers/" + ((String) this.data) + "/" + ((String) this.names.get(position)))).override(520, 706)).centerCrop()).into(imageViewHolder.image);
                // The click hands this adapter, code 2 and the holder to DialogActionListener.
                imageViewHolder.itemView.setOnClickListener(new DialogActionListener(this, 2, imageViewHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder kind follows the adapter's type, not viewType, which matches the casts in
        // onBindViewHolder.
        switch (this.type) {
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_folder, viewGroup, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                itemViewHolder.image = (ImageView) view.findViewById(R.id.folderImage);
                itemViewHolder.title = (TextView) view.findViewById(R.id.folderTitle);
                return itemViewHolder;
            default:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_image, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view2);
                imageViewHolder.image = (ImageView) view2.findViewById(R.id.categoryImage);
                return imageViewHolder;
        }
    }
}
