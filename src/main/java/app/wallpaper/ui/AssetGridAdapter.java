/*
 * Binds a list of asset file names to thumbnail cells in one of two modes fixed by the
 * constructor. Mode 0 loads images from the wallpapers asset folder into asset_item cells. Mode 1
 * loads them from its Editors Choice subfolder into editors_choice_page cells. onCreateViewHolder
 * and onBindViewHolder switch on the same mode, so the holder type created always matches the cast
 * done when binding. Images load through Glide tied to the activity, and each cell gets an
 * AnimatedClickListener carrying its position and a mode-specific code.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseWallpaperActivity;

public final class AssetGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are inserted with %s, so each is formatted by its toString; a null constructor list
     * becomes a new empty list.
     */
    public final List assets;
    public final BaseWallpaperActivity context;
    public final int mode;

    /**
     * Argument order alone selects the mode: list first gives mode 0, activity first gives mode 1.
     */
    public AssetGridAdapter(ArrayList list, BaseWallpaperActivity activity) {
        this.mode = 0;
        this.assets = list == null ? new ArrayList() : list;
        this.context = activity;
    }

    public AssetGridAdapter(BaseWallpaperActivity activity, ArrayList list) {
        this.mode = 1;
        this.context = activity;
        this.assets = list == null ? new ArrayList() : list;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.assets.size();
            default:
                return this.assets.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                AssetViewHolder assetViewHolder = (AssetViewHolder) holder;
                String url = String.format("file:///android_asset/%s/%s", "wallpapers", this.assets.get(position));
                // Mode 0 thumbnails are decoded at 520 by 706 pixels, the same size
                // WallpaperAdapter2 uses; mode 1 loads without an override.
                com.bumptech.glide.Glide.with(this.context).load(Uri.parse(url)).override(520, 706).into(assetViewHolder.thumbnail);
                AnimatedClickListener listener = new AnimatedClickListener(this, position, 2);
                assetViewHolder.itemView.setOnClickListener(listener);
                return;
            }
            default: {
                EditorsChoiceViewHolder editorsHolder = (EditorsChoiceViewHolder) holder;
                // The folder name contains a space and is passed to Uri.parse as is.
                String icon = String.format("file:///android_asset/wallpapers/Editors Choice/%s", this.assets.get(position));
                com.bumptech.glide.Glide.with(this.context).load(Uri.parse(icon)).into(editorsHolder.thumbnail);
                AnimatedClickListener listener = new AnimatedClickListener(this, position, 3);
                editorsHolder.itemView.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.asset_item, viewGroup, false);
                AssetViewHolder holder = new AssetViewHolder(view);
                holder.thumbnail = (ImageView) view.findViewById(R.id.assetImage);
                CardView cardView = (CardView) view.findViewById(R.id.assetCard);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.editors_choice_page, viewGroup, false);
                EditorsChoiceViewHolder holder = new EditorsChoiceViewHolder(view);
                holder.thumbnail = (ImageView) view.findViewById(R.id.editorsImage);
                return holder;
            }
        }
    }
}
