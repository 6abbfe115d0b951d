package com.WelvaNex.S23UltraWallpapers;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.U0_2;

/**
 * Glide module for this app; only the builder's field i is set.
 */
public class MyAppGlideModule extends d_2 {
    @Override
    public final void d(Context context, e_2 builder) {
        // The product is int arithmetic widened afterwards: 1,048,576,000 fits under
        // Integer.MAX_VALUE, so the int cast below loses nothing, but a factor above 2047 would
        // overflow before widening.
        long cacheSize = 1024 * 1024 * 1000;  // 1000 MB cache
        builder.i = new U0_2(context, (int) cacheSize);
    }
}
