/*
 * Glide loads the url in the background; until onResourceReady runs, getDrawable returns a
 * transparent placeholder, afterwards the loaded image. The span has to be in the TextView's text
 * for the redraw to show the image.
 */
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image in a text: a drawable given at once, or an image loaded from a url, which replaces an
 * empty placeholder once it arrives (scaled to the text's line height) and redraws the TextView.
 */
public class UrlImageSpan extends ImageSpan {
    public Drawable loaded;

    public UrlImageSpan(Drawable drawable) {
        super(drawable);
    }

    public UrlImageSpan(Context context, String url, final TextView textView) {
        // The 1x1 bounds keep the span from taking visible room before the image arrives.
        super(placeholder());
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int height = textView.getLineHeight();
                // Keeps the aspect ratio: a 100x50 image on a 40 px line becomes 80x40; an image
                // with no intrinsic height is drawn square at line height.
                int width = resource.getIntrinsicHeight() > 0
                        ? resource.getIntrinsicWidth() * height / resource.getIntrinsicHeight() : height;
                resource.setBounds(0, 0, width, height);
                loaded = resource;
                // Setting the same text again makes the TextView lay out anew and ask the span for
                // its drawable, now the loaded one.
                textView.setText(textView.getText());
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        return loaded != null ? loaded : super.getDrawable();
    }

    private static Drawable placeholder() {
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, 1, 1);
        return drawable;
    }
}
