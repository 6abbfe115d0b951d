/*
 * Glide target that forwards each loaded bitmap to an untyped onResourceReady; subclasses still
 * implement CustomTarget's onLoadCleared.
 */
package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target whose subclasses receive the loaded bitmap through onResourceReady(Object).
 */
public abstract class ImageLoadTarget extends CustomTarget<Bitmap> {

    /**
     * Without sizes, CustomTarget requests the image at its original size.
     */
    public ImageLoadTarget() {
        super();
    }

    /**
     * Glide requires both values to be positive or Target.SIZE_ORIGINAL.
     */
    public ImageLoadTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The cast selects the abstract overload instead of this method; the transition is
        // ignored.
        onResourceReady((Object) resource);
    }
}
