/*
 * Every public load is routed through into(), which skips null views and views whose Activity is
 * finishing or destroyed. It then starts a Glide request bound to the view, applying options only
 * when some are given. The overloads differ only in the options they build.
 */
package baselib.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import base.utils.ScreenUtils;

/**
 * Loads images into ImageViews with Glide. A model is a URL, a file path or a drawable resource
 * id. Without an explicit transformation the view's own scale type decides how the image fits.
 * Loads into a view whose Activity is gone, and null views, are skipped.
 */
public class ImageLoader {

    public static void load(Object model, ImageView view) {
        into(model, view, null);
    }

    /**
     * The scale type is set on the view itself, so it also stays in effect for later loads into
     * the same view.
     */
    public static void load(Object model, ImageView view, ImageView.ScaleType scaleType) {
        if (view != null) {
            view.setScaleType(scaleType);
        }
        into(model, view, null);
    }

    /**
     * bitmapTransform makes the given transformation decide the fit in place of the view's scale
     * type.
     */
    public static void load(Object model, ImageView view, Transformation<Bitmap> transformation) {
        into(model, view, RequestOptions.bitmapTransform(transformation));
    }

    /** Loads the image at the given size in pixels. */
    public static void displaySized(String url, ImageView view, int width, int height) {
        // override fixes the decoded size in pixels, whatever size the view is measured at.
        into(url, view, new RequestOptions().override(width, height));
    }

    /** Center-crops the image and rounds its corners by radiusDp. */
    public static void loadRounded(String url, ImageView view, int radiusDp) {
        // The image is cropped first and rounded second, so the corners are cut from the cropped
        // image. Math.max keeps the radius at least 1 px, e.g. radiusDp 0 converts to 0 px and
        // becomes 1.
        into(url, view, new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(Math.max(1, ScreenUtils.dp2px(radiusDp)))));
    }

    private static void into(Object model, ImageView view, RequestOptions options) {
        if (view == null || isDestroyed(view.getContext())) {
            return;
        }
        if (options == null) {
            // Glide.with(view) ties the request to the lifecycle of the view's host, so the
            // request stops when that host goes away.
            Glide.with(view).load(model).into(view);
        } else {
            Glide.with(view).load(model).apply(options).into(view);
        }
    }

    private static boolean isDestroyed(Context context) {
        // Unwraps ContextWrappers until it reaches an Activity or a plain Context. A Context that
        // is not an Activity counts as alive.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
