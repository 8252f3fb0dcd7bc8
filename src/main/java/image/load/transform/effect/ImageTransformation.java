/*
 * A Glide transformation whose output has the input's size, not outWidth by outHeight. equals,
 * hashCode and the disk cache key all come from one fixed ID, so Glide's caches treat every
 * instance as the same transformation.
 */
package image.load.transform.effect;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide blur for background images: the bitmap is shrunk to 1/SCALE of its size and scaled back
 * up with filtering, which smears its detail.
 */
public class ImageTransformation extends BitmapTransformation {
    private static final int SCALE = 16;
    /**
     * SCALE is part of ID, so changing it changes the cache key, and images blurred at the old
     * scale are not reused.
     */
    private static final String ID = "image.load.transform.effect.ImageTransformation." + SCALE;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Clamped at 1: a 1000x10 bitmap shrinks to 62x1 instead of 62x0, a size that
        // createScaledBitmap rejects.
        int w = Math.max(1, toTransform.getWidth() / SCALE);
        int h = Math.max(1, toTransform.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        // The temporary bitmap is recycled only when it differs from both the input and the
        // returned bitmap, because createScaledBitmap can hand back the same object.
        if (small != toTransform && small != blurred) {
            small.recycle();
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
