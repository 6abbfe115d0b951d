/*
 * Holds a wallpaper cell's thumbnail, heart button and two Lottie animations; the fields stay null
 * until WallpaperAdapter2.onCreateViewHolder assigns them after construction.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView favoriteButton;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView favoriteAnimation;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}
