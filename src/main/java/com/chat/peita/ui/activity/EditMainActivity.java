package com.chat.peita.ui.activity;

import android.view.View;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * The page that completes a new user's profile: its title and a way back.
 */
public class EditMainActivity extends BaseActivity {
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
        setTitle(R.string.edit_main_info);
        setBack();
    }

    @Override
    public void init() {
    }
}
