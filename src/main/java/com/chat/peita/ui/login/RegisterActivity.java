package com.chat.peita.ui.login;

import android.view.View;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * The register screen: its title and a way back.
 */
public class RegisterActivity extends BaseActivity {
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
        setTitle(R.string.register);
        setBack();
    }

    @Override
    public void init() {
    }
}
