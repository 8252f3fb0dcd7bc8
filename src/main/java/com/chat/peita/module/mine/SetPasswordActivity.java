package com.chat.peita.module.mine;

import android.view.View;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * The reset-password screen: its title and a way back.
 */
public class SetPasswordActivity extends BaseActivity {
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
        setTitle(R.string.reset_pwd);
        setBack();
    }

    @Override
    public void init() {
    }
}
