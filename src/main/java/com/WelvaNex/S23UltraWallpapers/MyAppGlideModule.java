package com.WelvaNex.S23UltraWallpapers;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module for this app; only the disk cache is set.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The product is int arithmetic widened afterwards: 1,048,576,000 fits under
        // Integer.MAX_VALUE, so the int cast below loses nothing, but a factor above 2047 would
        // overflow before widening.
        long cacheSize = 1024 * 1024 * 1000;  // 1000 MB cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, (int) cacheSize));
    }
}
