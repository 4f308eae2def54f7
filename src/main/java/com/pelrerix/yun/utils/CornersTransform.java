/*
 * A Glide bitmap transformation that rounds an image's corners by a radius given in dp and
 * converted once to pixels. Equality, hash and disk cache key are all built from that pixel
 * radius, so Glide treats two instances with the same radius as one transformation and can reuse
 * results cached for either.
 */
package com.pelrerix.yun.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by radius dp.
 */
public class CornersTransform extends BitmapTransformation {
    private final int radius;

    public CornersTransform(Context context, float radius) {
        // Stored in pixels: 8 dp on a screen with density 2 gives 16.
        this.radius = ConvertUtils.dp2px(radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("CornersTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CornersTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
