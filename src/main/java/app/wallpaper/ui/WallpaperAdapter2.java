/*
 * Shows online wallpapers as WallpaperItem cells. Each bind loads the item's URL through Glide
 * while a loading animation plays, sets the heart icon from the favorite flag, and attaches a
 * FavoriteClickListener and an AnimatedClickListener for the row. previewHost and favoritesHost
 * expose fragments that FavoriteClickListener uses: the first for the animation views on adding a
 * favorite, the second for the favorites list and its spinner. Only one view type exists, built
 * from online_item.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import app.wallpapers.WallpaperListHost;
import wallpaper.ads.WallpaperItem;

public final class WallpaperAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Context context;
    public final WallpaperListHost favoritesHost;
    public final WallpaperListHost previewHost;

    public WallpaperAdapter2(Context context, ArrayList list, WallpaperListHost previewHost, WallpaperListHost favoritesHost) {
        this.context = context;
        // A null list becomes an empty list, so getItemCount returns 0 instead of failing.
        this.items = list == null ? new ArrayList() : list;
        this.previewHost = previewHost;
        this.favoritesHost = favoritesHost;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        WallpaperItem wallpaperItem = (WallpaperItem) this.items.get(position);
        String wallpaperUrl = wallpaperItem.url;
        // The animation is restarted on every bind because holders are recycled; ImageLoadListener
        // hides it when the image loads or fails.
        wallpaperViewHolder.loadingAnimation.setVisibility(View.VISIBLE);
        wallpaperViewHolder.loadingAnimation.playAnimation();
        // Hidden on each bind so a recycled holder does not show a leftover favorite animation.
        wallpaperViewHolder.favoriteAnimation.setVisibility(View.GONE);
        // Disk cache ALL keeps both the original and the 520 by 706 centre-cropped result.
        com.bumptech.glide.Glide.with(this.context).load(wallpaperUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(520, 706).listener(new ImageLoadListener(wallpaperViewHolder)).into(wallpaperViewHolder.thumbnail);
        int drawableRes = wallpaperItem.favorite ? R.drawable.heart_on : R.drawable.heart_off;
        wallpaperViewHolder.favoriteButton.setImageResource(drawableRes);
        // New listeners per bind capture the current item and position, replacing those of the
        // holder's previous item.
        wallpaperViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, wallpaperItem, wallpaperViewHolder, position));
        AnimatedClickListener animatedClickListener = new AnimatedClickListener(this, position, 1);
        wallpaperViewHolder.itemView.setOnClickListener(animatedClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.online_item, viewGroup, false);
        WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view);
        wallpaperViewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        wallpaperViewHolder.favoriteButton = (ImageView) view.findViewById(R.id.favoriteButton);
        wallpaperViewHolder.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.loadingAnimation);
        wallpaperViewHolder.favoriteAnimation = (LottieAnimationView) view.findViewById(R.id.favoriteAnimation);
        return wallpaperViewHolder;
    }
}
