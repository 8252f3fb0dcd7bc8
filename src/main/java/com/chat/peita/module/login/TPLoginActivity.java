/*
 * TYPE_CODE and TYPE_PASSWORD come from LoginCallback. init hands both form views this activity as
 * their callback and gives each its own type as a string. It then calls onResult(TYPE_CODE), so
 * the code form is the first one seen. A form asks for the switch by calling onResult with the
 * other type.
 */
package com.chat.peita.module.login;

import android.view.View;

import com.chat.peita.R;
import com.pingan.baselibs.base.BaseActivity;

import app.login.LoginCallback;

/**
 * The login screen: it holds the SMS-code form and the password form and shows one at a time.
 * Each form asks through LoginCallback to switch to the other (1 = code form, 2 = password form).
 */
public class TPLoginActivity extends BaseActivity implements LoginCallback {
    private LoginPhoneCodeView codeView;
    private LoginPhonePwdView pwdView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_tp_login;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        codeView = findViewById(R.id.login_code_view);
        pwdView = findViewById(R.id.login_pwd_view);
    }

    @Override
    public void init() {
        codeView.setCallBack(this);
        codeView.setCurrentType(String.valueOf(TYPE_CODE));
        pwdView.setCallBack(this);
        pwdView.setCurrentType(String.valueOf(TYPE_PASSWORD));
        onResult(TYPE_CODE);
    }

    @Override
    public void onResult(int type) {
        // For TYPE_CODE or TYPE_PASSWORD exactly one form is visible; any other value hides both.
        codeView.setVisibility(type == TYPE_CODE ? View.VISIBLE : View.GONE);
        pwdView.setVisibility(type == TYPE_PASSWORD ? View.VISIBLE : View.GONE);
    }
}
