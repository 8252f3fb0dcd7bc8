/*
 * Shows the phone-plus-password login form on the same layout as the code login view and sends a
 * login through a LoginPresenter, which answers via the LoginView callbacks. init must run before
 * any tap or callback: it creates the loading dialog and presenter, relabels the shared fields for
 * password use and builds the agreement links. A login tap needs the agreement checkbox ticked and
 * input that passes the checks, then shows the dialog and calls presenter.login with currentType.
 * Success or a next page goes through Navigator, and errors show as toasts via onTipMsg(String).
 * The other buttons open registration or password reset, or ask the callback to switch to code
 * login.
 */
package com.chat.peita.module.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.peita.R;
import com.chat.peita.module.mine.SetPasswordActivity;
import com.chat.peita.ui.login.RegisterActivity;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.PropertiesUtil;

import common.app.main.Navigator;
import common.app.main.mvp.presenter.LoginPresenter;
import common.app.main.mvp.view.LoginView;
import app.login.LoginCallback;
import common.base.core.util.ClickUtils;
import app.base.common.util.ToastUtils;
import common.sdk.stats.event.Analytics;
import common.sdk.ui.dialog.LoadingDialog;

public class LoginPhonePwdView extends BaseFrameView implements LoginView {
    public LoginPresenter presenter;
    public LoadingDialog loadingDialog;
    @BindView(R.id.tv_click_register)
    public TextView mTvClickRegister;
    /**
     * Told about the switch to code login. It is set by setCallBack and cleared on detach.
     */
    public LoginCallback callBack;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_verify)
    public EditText etVerify;
    @BindView(R.id.tv_change_login)
    public TextView tvChangeLogin;
    @BindView(R.id.ccc)
    public CheckBox agreementCheck;
    /**
     * The third argument to presenter.login, null until setCurrentType sets it.
     */
    public String currentType;

    /**
     * Read from stored preferences in init, with false as the default. It only chooses the label
     * text, not whether login is allowed.
     */
    public boolean agreed;
    @BindView(R.id.tv_agreement_check)
    public TextView tvAgreementCheck;
    @BindView(R.id.agreement_ll)
    public View agreement_ll;

    public LoginPhonePwdView(@NonNull Context context) {
        super(context);
    }

    public LoginPhonePwdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginPhonePwdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_phone_login;
    }

    @OnClick({R.id.btn_login, R.id.tv_click_register, R.id.tv_change_login, R.id.agreement_ll, R.id.tv_reset_pwd})
    public void onClick(View v) {
        // Returns early on taps that ClickUtils counts as too fast.
        if (ClickUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_click_register:
                // Starts the target screen and finishes the host, which must be an Activity for
                // the cast to work.
                if (getContext() != null) {
                    Navigator.start(getContext(), RegisterActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_reset_pwd:
                if (getContext() != null) {
                    Navigator.start(getContext(), SetPasswordActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.btn_login:
                // The gate uses the checkbox's current state. Without it, only a toast appears and
                // no request is made.
                if(agreementCheck.isChecked()) {
                    if (!checkInput()) return;
                    Analytics.trackEvent(getContext(), "LOGIN_Click");
                    loadingDialog.show();
                    // Fields are passed untrimmed even though checkInput trimmed the phone; here
                    // the second field carries the password.
                    presenter.login(mEtPhone.getText().toString(), etVerify.getText().toString(), currentType);
                    break;
                }else {
                    ToastUtils.show("请勾选同意再进行登录");
                }
                break;

            case R.id.tv_change_login:
                if (callBack != null) {
                    // Asks the owner to switch to code login. Nothing happens while no callback is set.
                    callBack.onResult(LoginCallback.TYPE_CODE);
                }
                break;
        }
    }

    /**
     * Stops at the first failure with one toast. The trimmed phone must have at least 11
     * characters, then the password at least 6 characters counting spaces, so "12345" fails and
     * "123456" passes.
     */
    private boolean checkInput() {
        if (mEtPhone.getText().toString().trim().length() < 11) {
            ToastUtils.show(R.string.input_correct_phone_please);
            return false;
        }
        if (etVerify.getText().toString().length() < 6) {
            ToastUtils.show(R.string.input_correct_password_please);
            return false;
        }
        return true;
    }

    @Override
    public void init() {
        // Password mode only changes the mode-switch label and the second field's hint. Unlike the
        // code view, no countdown is created here and the reset link is not hidden.
        tvChangeLogin.setText(R.string.login_by_code);
        etVerify.setHint(R.string.input_correct_password_please);
        loadingDialog = new LoadingDialog(getContext());
        presenter = new LoginPresenter(this);
        agreed = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AGREE_AGREEMENT,false);
        refreshAgreementText();
        // tv_agreement is looked up directly rather than bound, then filled with the black
        // 《link》与《link》 text. LinkMovementMethod lets its spans take taps, and the transparent
        // highlight hides the press colour.
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        SpannableStringBuilder agreementText = new SpannableStringBuilder();
        appendAgreementLinks(agreementText, Color.BLACK);
        tvAgreement.setText(agreementText);
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
    private void refreshAgreementText() {
        tvAgreementCheck.setText(agreed ? "我已阅读并同意" : "请阅读并同意");
    }

    /**
     * Adds the two linked titles to the end of text and leaves its existing content in place. Each
     * span covers its whole title with SPAN_EXCLUSIVE_EXCLUSIVE, so the brackets and joining text
     * around it get no link.
     */
    public void appendAgreementLinks(SpannableStringBuilder text, @ColorInt int linkColor) {
        SpannableString agreementLink = new SpannableString("用户协议");
        SpannableString privacyLink = new SpannableString("隐私权政策");
        agreementLink.setSpan(createAgreementSpan(linkColor), 0, agreementLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyLink.setSpan(createPrivacySpan(linkColor), 0, privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("《").append(agreementLink).append("》与").append("《").append(privacyLink).append("》");
    }

    @NonNull
    private ClickableSpan createAgreementSpan(@ColorInt final int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openWeb(getContext(), "https://app.example/help/policy.html", null, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling from super, then replaces only its colour with
                // linkColor.
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }

    @NonNull
    private ClickableSpan createPrivacySpan(@ColorInt final int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A failure while building the address or opening it is only logged, under
                // TPLoginActivity's class name.
                try {
                    String privacyUrl = "https://app.example/help/privacy.php";
                    // the Base64-encoded package name is passed as the _t parameter
                    String encodePackName = Base64.encodeToString(getContext().getPackageName().getBytes(), Base64.NO_WRAP);
                    // The Base64 text is URL-escaped because its '+', '/' and '=' characters are
                    // not safe in a query; "ab" encodes to "YWI=" and is sent as "YWI%3D".
                    privacyUrl = String.format("%s?_t=%s", privacyUrl, Uri.encode(encodePackName));

                    Navigator.openWeb(getContext(), privacyUrl, null, true);
                } catch (Exception e) {
                    Log.e(TPLoginActivity.class.getName(), e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }

    @Override
    public void onLoginSuccess() {
        // Opens the main screen from the context cast to Activity.
        if (getContext() != null) {
            Navigator.startMain((Activity) getContext());
        }
    }


    @Override
    public void onTipMsg(int textId) {

    }

    @Override
    public void onNextPage(String nextPage) {
        // Ignores nextPage and hands only the context to Navigator.startNextPage.
        if (getContext() != null) {
            Navigator.startNextPage(getContext());
        }
    }

    /**
     * Left empty, because this view's onClick has no case that requests a code.
     */
    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void onTipMsg(String msg) {
        // Hides the dialog shown for the login, then shows the presenter's message as a toast.
        if (null != loadingDialog)
            loadingDialog.dismiss();
        ToastUtils.show(msg);
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public void setCallBack(LoginCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the callback so a late tap cannot report a switch; destroyView then runs before
        // the framework's own detach handling.
        callBack = null;
        destroyView();
        super.onDetachedFromWindow();
    }
}
