/*
 * Glide applies this to loaded bitmaps. transform ignores the requested outWidth and outHeight and
 * always returns a bitmap the size of the source. The fixed ID gives every instance the same disk
 * cache key, the same hash and equality with any other instance, so Glide treats them all as one
 * transformation.
 */
package com.netease.nim.rabbit.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a picture for a background: it is shrunk to an eighth and stretched back.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.netease.nim.rabbit.view.BlurTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division gives 0 for a side shorter than 8 pixels, so each side is clamped to at
        // least 1. A 100x30 source becomes 12x3 before it is stretched back to 100x30.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 8),
                Math.max(1, toTransform.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
