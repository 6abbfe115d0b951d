/*
 * Runs one of several deferred UI jobs, chosen by type, with three untyped arguments whose meaning
 * depends on that type. Types 1 and 4 start loading a native ad for the categories or menu screen,
 * and types 2 and 5 bind a loaded ad into that screen's container. Type 0 ends a press animation,
 * and type 3 flies a round copy of a tapped image onto a spinner. Every other type starts loading
 * the emoji font. Each branch casts the arguments to the classes it expects, so a caller must pass
 * objects matching the type.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import actions.HolderAction;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontConfigs;
import app.wallpapers.MenuFragment;
import fragments.NativeAdFragment;
import fragments.NativeAdListener;
import fragments.NativeAdLoadedListener;
import fragments.WallpaperFragment;
import listeners.AnimatorCallback;

/** Deferred work for several screens; the type selects which task runs. */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 5 have their own cases and any other value takes the emoji
     * branch.
     */
    public final int type;
    /**
     * Type 0: adapter, view, holder. Ad loads: fragment, weak context, weak root view. Ad binds:
     * fragment, weak root view, loaded ad. Type 3: fragment, image, spinner. Emoji: loader source,
     * callback, executor.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Scales the pressed item view back to its normal size in 150 ms, then runs
                // HolderAction with code 4 for the given holder.
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.first;
                ((View) this.second).animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction(new HolderAction(wallpaperAdapter, 4, (ImageViewHolder) this.third)).start();
                break;
            case 1:
                Fragment loadingFragment = (NativeAdFragment) this.first;
                // Nothing is loaded unless the fragment is added and both weak references still hold
                // their objects. Holding them weakly keeps this task from keeping the context or
                // view alive.
                if (loadingFragment.isAdded()) {
                    WeakReference contextRef = (WeakReference) this.second;
                    if (contextRef.get() != null) {
                        WeakReference viewRef = (WeakReference) this.third;
                        if (viewRef.get() != null) {
                            // The ad unit id comes from the categories resource, and both
                            // listeners get code 0 and the weak root view so the result can later
                            // be bound into that view. The context from the weak reference builds
                            // the loader, while the fragment's own context only serves to read the
                            // string.
                            AdLoader adLoader = new AdLoader.Builder((Context) contextRef.get(), loadingFragment.requireContext().getResources().getString(R.string.native_id_categories)).forNativeAd(new NativeAdLoadedListener(loadingFragment, viewRef, 0)).withAdListener(new NativeAdListener(loadingFragment, 0, viewRef)).build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                        }
                    }
                    return;
                }
                return;
            case 2:
                Fragment hostFragment = (NativeAdFragment) this.first;
                // Looks up the categories ad container inside the root view held by the weak
                // reference.
                FrameLayout frameLayout = (FrameLayout) ((View) ((WeakReference) this.second).get()).findViewById(R.id.categories_ad_container);
                if (frameLayout != null) {
                    // Inflated with the container as parent only for layout parameters; it is
                    // attached at the end, after every asset is bound.
                    NativeAdView nativeAdView = (NativeAdView) hostFragment.getLayoutInflater().inflate(R.layout.native_ad_categories, frameLayout, false);
                    // Registering each asset view with the NativeAdView tells the ad SDK which
                    // view shows which asset.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.catAdHeadline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.catAdBody));
                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.catAdAdvertiser));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.catAdCta));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.catAdIcon));
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.catAdStars));
                    nativeAdView.setAdChoicesView((AdChoicesView) nativeAdView.findViewById(R.id.adChoices));
                    NativeAd nativeAd = (NativeAd) this.third;
                    if (nativeAd.getAdChoicesInfo() == null) {
                        nativeAdView.setAdChoicesView(nativeAdView.getAdChoicesView());
                    }
                    TextView textView = (TextView) nativeAdView.getHeadlineView();
                    textView.setText(nativeAd.getHeadline());
                    // Selecting the text view lets a marquee ellipsize, if the layout sets one,
                    // scroll the headline.
                    textView.setSelected(true);
                    // A missing icon takes the icon view out of the layout with GONE; otherwise
                    // the ad's drawable is shown.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ImageView imageView = (ImageView) nativeAdView.getIconView();
                        imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // An advertiser name hides the star rating, and the stars are shown further
                    // down only when there is no advertiser and a rating exists, so the two never
                    // appear together.
                    if (nativeAd.getAdvertiser() != null) {
                        TextView textView2 = (TextView) nativeAdView.getAdvertiserView();
                        textView2.setText(nativeAd.getAdvertiser());
                        nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                        nativeAdView.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                    }
                    if (nativeAd.getBody() != null) {
                        TextView textView3 = (TextView) nativeAdView.getBodyView();
                        textView3.setText(nativeAd.getBody());
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setSelected(true);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.GONE);
                    }
                    if (nativeAd.getAdvertiser() == null && nativeAd.getStarRating() != null) {
                        RatingBar ratingBar = (RatingBar) nativeAdView.getStarRatingView();
                        ratingBar.setRating(nativeAd.getStarRating().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    } else {
                        nativeAdView.getStarRatingView().setVisibility(View.GONE);
                    }
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    // Registers the ad with the view only after all assets are set.
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing the container first means a newer ad replaces any earlier one
                    // instead of stacking with it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                    frameLayout.setVisibility(View.VISIBLE);
                } else {
                    // Without the container the ad is dropped and only logged.
                    Log.e("AdLoader", "Ad container is null");
                }
                return;
            case 3:
                // Flies a copy of the image from its place onto the spinner
                WallpaperFragment fragment = (WallpaperFragment) this.first;
                // Window coordinates of the image and of the spinner; from is the start of the
                // flight and to is its end.
                int[] from = new int[2];
                int[] to = new int[2];
                ((ImageView) this.second).getLocationInWindow(from);
                ((Spinner) this.third).getLocationInWindow(to);
                Drawable drawable = ((ImageView) this.second).getDrawable();
                // Only a BitmapDrawable yields a bitmap to copy; other drawables, or none, just
                // log an error and nothing animates.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Requires the fragment to be added and to have a context.
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        Context contextProvide = fragment.requireContext();
                        ImageView imageView2 = new ImageView(contextProvide);
                        com.bumptech.glide.RequestBuilder transition = com.bumptech.glide.Glide.with(contextProvide)
                                .load(bitmap);
                        CircleCrop transitions = new CircleCrop();
                        // The copy is drawn through Glide with CircleCrop applied.
                        transition.apply((RequestOptions) new RequestOptions().transform(transitions))
                                .into(imageView2);
                        // The copy gets the source image's size and starts at the source's window
                        // position, set as margins in the root layout.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((ImageView) this.second).getWidth(), ((ImageView) this.second).getHeight());
                        layoutParams.leftMargin = from[0];
                        layoutParams.topMargin = from[1];
                        // The fragment is checked again, and the copy is added only if rootLayout
                        // exists; the animators below are built either way.
                        if (fragment.isAdded()) {
                            ViewGroup viewGroup = fragment.rootLayout;
                            if (viewGroup != null) {
                                viewGroup.addView(imageView2, layoutParams);
                            }
                        }
                        // Both axes move together over 700 ms; for example from (40, 300) to (200,
                        // 80), x runs from 40 to 200 while y runs from 300 to 80.
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView2, "x", from[0], to[0]);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView2, "y", from[1], to[1]);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorX, animatorY);
                        animatorSet.setDuration(700L);
                        animatorSet.start();
                        // AnimatorCallback is given the fragment, code 2 and the copy, and is
                        // registered after the set has started.
                        animatorSet.addListener(new AnimatorCallback(fragment, 2, imageView2));
                    }
                } else if (drawable instanceof GradientDrawable) {
                    Log.e("AnimationError", "Drawable is a GradientDrawable. Cannot cast to BitmapDrawable.");
                } else {
                    // A null drawable is logged as null.
                    Log.e("AnimationError", "Unknown drawable type: " + (drawable == null ? null : drawable.getClass().getSimpleName()));
                }
                return;
            case 4:
                // Mirrors type 1 for the menu screen. The ad is loaded only while the fragment is
                // added and both weak references still hold their objects, with the menu ad unit
                // id and code 1 for both listeners.
                MenuFragment menuFragment = (MenuFragment) this.first;
                if (menuFragment.isAdded()) {
                    WeakReference menuContextRef = (WeakReference) this.second;
                    if (menuContextRef.get() != null) {
                        WeakReference menuViewRef = (WeakReference) this.third;
                        if (menuViewRef.get() != null) {
                            Context context = (Context) menuContextRef.get();
                            AdLoader adLoader2 = new AdLoader.Builder(context, menuFragment.requireContext().getResources().getString(R.string.native_id_menu)).forNativeAd(new NativeAdLoadedListener(menuFragment, menuViewRef, 1)).withAdListener(new NativeAdListener(menuFragment, 1, menuViewRef)).build();
                            adLoader2.loadAd(new AdRequest.Builder().build());
                        }
                    }
                    return;
                }
                return;
            case 5:
                // Mirrors type 2 for the menu container, adding a MediaView for the ad's main
                // media.
                MenuFragment menuHostFragment = (MenuFragment) this.first;
                FrameLayout frameLayout2 = (FrameLayout) ((View) ((WeakReference) this.second).get()).findViewById(R.id.menu_ad_container);
                if (frameLayout2 != null) {
                    NativeAdView nativeAdView2 = (NativeAdView) menuHostFragment.getLayoutInflater().inflate(R.layout.native_ad_menu, frameLayout2, false);
                    nativeAdView2.setMediaView((MediaView) nativeAdView2.findViewById(R.id.menuAdMedia));
                    nativeAdView2.setHeadlineView(nativeAdView2.findViewById(R.id.menuAdHeadline));
                    nativeAdView2.setBodyView(nativeAdView2.findViewById(R.id.menuAdBody));
                    nativeAdView2.setCallToActionView(nativeAdView2.findViewById(R.id.menuAdCta));
                    nativeAdView2.setIconView(nativeAdView2.findViewById(R.id.menuAdIcon));
                    nativeAdView2.setStarRatingView(nativeAdView2.findViewById(R.id.menuAdStars));
                    nativeAdView2.setAdvertiserView(nativeAdView2.findViewById(R.id.menuAdAdvertiser));
                    TextView textView4 = (TextView) nativeAdView2.getHeadlineView();
                    NativeAd nativeAd2 = (NativeAd) this.third;
                    textView4.setText(nativeAd2.getHeadline());
                    ((MediaView) nativeAdView2.getMediaView()).setMediaContent(nativeAd2.getMediaContent());
                    nativeAdView2.setAdChoicesView((AdChoicesView) nativeAdView2.findViewById(R.id.adChoices));
                    // Unlike the categories layout, a missing body is INVISIBLE here, so it keeps
                    // its space.
                    if (nativeAd2.getBody() == null) {
                        nativeAdView2.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView2.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView2.getBodyView()).setText(nativeAd2.getBody());
                    }
                    if (nativeAd2.getCallToAction() == null) {
                        nativeAdView2.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView2.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView2.getCallToActionView()).setText(nativeAd2.getCallToAction());
                    }
                    if (nativeAd2.getIcon() == null) {
                        nativeAdView2.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView2.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
                        nativeAdView2.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Without an advertiser, its view keeps its space while hidden, and the stars
                    // show if a rating exists or are otherwise INVISIBLE. With an advertiser, the
                    // stars are removed with GONE.
                    if (nativeAd2.getAdvertiser() == null) {
                        nativeAdView2.getAdvertiserView().setVisibility(View.INVISIBLE);
                        if (nativeAd2.getStarRating() != null) {
                            ((RatingBar) nativeAdView2.getStarRatingView()).setRating(nativeAd2.getStarRating().floatValue());
                            nativeAdView2.getStarRatingView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView2.getStarRatingView().setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ((TextView) nativeAdView2.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
                        nativeAdView2.getAdvertiserView().setVisibility(View.VISIBLE);
                        nativeAdView2.getStarRatingView().setVisibility(View.GONE);
                    }
                    // As with the categories ad, the ad is registered once its assets are bound,
                    // then it replaces whatever the container held.
                    nativeAdView2.setNativeAd(nativeAd2);
                    frameLayout2.removeAllViews();
                    frameLayout2.addView(nativeAdView2);
                    frameLayout2.setVisibility(View.VISIBLE);
                } else {
                    Log.e("AdLoader", "Ad container is null");
                }
                return;
            default:
                // Loads the emoji font on the given executor and reports failures to the callback
                androidx.emoji2.text.l_2 loaderSource = (androidx.emoji2.text.l_2) this.first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null config means no font provider was found; the exception raised for it
                    // is caught below and reported like any other failure.
                    androidx.emoji2.text.g config = FontConfigs.create(loaderSource.n);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.q_2 metadataLoader = (androidx.emoji2.text.q_2) (androidx.emoji2.text.i_2) config.b;
                    // Stores the given executor in r while holding the lock on p, before c is
                    // called with a k_2 wrapping the callback and the same executor.
                    synchronized (metadataLoader.p) {
                        metadataLoader.r = threadPoolExecutor;
                    }
                    ((androidx.emoji2.text.i_2) config.b).c(new androidx.emoji2.text.k_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable throwable) {
                    callback.onFailed(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
        }
    }
}
