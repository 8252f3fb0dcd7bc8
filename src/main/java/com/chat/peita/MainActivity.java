package com.chat.peita;

import android.view.View;

import com.pingan.baselibs.base.BaseActivity;

/**
 * The main screen.
 */
public class MainActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        return new View(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.main_title);
    }

    @Override
    public void init() {
    }
}
