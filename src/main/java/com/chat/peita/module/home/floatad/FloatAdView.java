/*
 * A TextView with show and hide helpers. hide uses GONE, so the hidden ad also takes no layout
 * space.
 */
package com.chat.peita.module.home.floatad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The ad that floats over the main screen; FloatAdHelper shows it on the first tab only.
 */
public class FloatAdView extends TextView {

    /**
     * Only the XML constructor exists, so the view can be inflated from a layout but not built
     * with a single-argument constructor.
     */
    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
