package com.bumptech.glide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The app's helpers: a scale-and-fade-in animation, and the safe-parcel writes of NamedCount.
 */
public final class d_2 {

    /**
     * Scales the view up from 80% and fades it in; callers set the duration and start it.
     */
    public static AnimatorSet c(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return set;
    }

    /**
     * Starts an object with the given header id; returns where its fields begin.
     */
    public static int R(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void M(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    /**
     * Writes the header of field id holding size bytes.
     */
    public static void T(Parcel out, int id, int size) {
        out.writeInt(size << 16 | id);
    }

    public static void S(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
