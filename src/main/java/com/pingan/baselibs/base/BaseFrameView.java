package com.pingan.baselibs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A FrameLayout that builds itself from a layout: each constructor inflates getViewId() into this
 * view, binds its ButterKnife fields and clicks, then calls init(). destroyView() undoes the binding.
 */
public abstract class BaseFrameView extends FrameLayout {
    public Unbinder unbinder;

    public BaseFrameView(Context context) {
        super(context);
        setup();
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Runs inside the constructor, so init() sees the subclass fields before their own
     * initializers have run: subclasses set their state in init().
     */
    private void setup() {
        LayoutInflater.from(getContext()).inflate(getViewId(), this, true);
        unbinder = ButterKnife.bind(this);
        init();
    }

    public abstract int getViewId();

    public abstract void init();

    /** Clears the bound fields and listeners. Safe to call more than once. */
    public void destroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
