/*
 * Subclasses supply only getTitleRes. The content is an empty View, initView sets the title and
 * the back action, and init does nothing.
 */
package com.chat.peita.ui;

import android.view.View;

import com.pingan.baselibs.base.BaseActivity;

/**
 * A screen that so far shows only its title bar: the title and a way back.
 */
public abstract class TitleActivity extends BaseActivity {
    /** The title's string resource. */
    public abstract int getTitleRes();

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        // A blank View fills the content area in place of a layout.
        return new View(this);
    }

    @Override
    public void initView() {
        setTitle(getTitleRes());
        setBack();
    }

    @Override
    public void init() {
    }
}
