/*
 * Shows the phone-plus-SMS-code login form and forwards its actions to a LoginPresenter, which
 * answers through the LoginView callbacks below. init must run first: it builds the loading
 * dialog, the presenter and the 60-second countdown that the click handler and callbacks use, and
 * it fills in the agreement links. A code request shows the dialog and calls presenter.getCode.
 * getCodeSuccess then starts the countdown, dismisses the dialog and shows a toast. A login tap
 * needs the agreement checkbox ticked and valid input before presenter.login runs with
 * currentType; success or a next page goes through Navigator, and errors arrive as onTipMsg
 * toasts.
 */
package com.chat.peita.module.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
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
import common.app.main.util.CodeCountDownTimer;
import common.base.core.util.ClickUtils;
import app.base.common.util.ToastUtils;
import common.sdk.stats.event.Analytics;
import common.sdk.ui.dialog.LoadingDialog;

public class LoginPhoneCodeView extends BaseFrameView implements LoginView {
    @BindView(R.id.tv_click_register)
    public TextView mTvClickRegister;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    /**
     * The owner that is told to switch to password login. It is set through setCallBack and
     * cleared on detach, so a switch tap does nothing while it is null.
     */
    public LoginCallback callBack;
    public LoadingDialog loadingDialog;
    public LoginPresenter presenter;
    /**
     * Created in init with 60000 ms in all and 1000 ms steps on tvGetCode. Only getCodeSuccess
     * starts it, and detach cancels it.
     */
    public CodeCountDownTimer countDownTimer;
    @BindView(R.id.ccc)
    public CheckBox agreementCheck;
    @BindView(R.id.tv_reset_pwd)
    public TextView tvResetPwd;
    @BindView(R.id.tv_change_login)
    public TextView tvChangeLogin;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_verify)
    public EditText etVerify;
    @BindView(R.id.tv_agreement_check)
    public TextView tvAgreementCheck;

    /**
     * Passed unchanged as the third argument of presenter.login. It stays null unless
     * setCurrentType is called first.
     */
    public String currentType;
    /**
     * Stored agreement flag read in init, false when nothing is stored. It only picks the label in
     * refreshAgreementText; login is gated by agreementCheck instead.
     */
    public boolean agreed;
    @BindView(R.id.agreement_ll)
    public View agreement_ll;

    public LoginPhoneCodeView(@NonNull Context context) {
        super(context);
    }

    public LoginPhoneCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_phone_login;
    }

    public LoginPhoneCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_login, R.id.tv_click_register, R.id.tv_change_login, R.id.tv_reset_pwd})
    public void onClick(View v) {
        // Drops a tap that ClickUtils reports as too soon after the previous one. This sits on top
        // of the debouncing listener the binding installs.
        if (ClickUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_click_register:
                // The context must be an Activity, because it is cast so the login screen can be
                // finished after the next screen starts; that removes this screen from the back
                // stack.
                if (getContext() != null) {
                    Navigator.start(getContext(), RegisterActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString().trim();
                // Only the length is checked, after trimming. "1380013800" (10 characters) is
                // rejected with a toast and no request, while any 11 or more characters pass.
                if (phone.length() < 11) {
                    ToastUtils.show(R.string.input_correct_phone_please);
                    return;
                }
                // The dialog stays up until getCodeSuccess or onTipMsg(String) dismisses it.
                loadingDialog.show();
                presenter.getCode(phone);
                break;
            case R.id.btn_login:
                // Login needs the checkbox ticked at the moment of the tap, and the stored agreed
                // flag is not consulted. When it is unticked, only a toast is shown and no request
                // is made.
                if(agreementCheck.isChecked()) {
                    if (!checkInput()) return;
                    Analytics.trackEvent(getContext(), "LOGIN_Click");
                    loadingDialog.show();
                    // checkInput validated trimmed text, but the fields are sent as typed. The
                    // dialog is dismissed by onLoginSuccess or onTipMsg(String).
                    presenter.login(mEtPhone.getText().toString(), etVerify.getText().toString(), currentType);
                    break;
                }else {
                    ToastUtils.show("请勾选同意再进行登录");
                }
                break;
            case R.id.tv_change_login:
                if (callBack != null) {
                    callBack.onResult(LoginCallback.TYPE_PASSWORD);
                }
                break;
            case R.id.tv_reset_pwd:
                if (getContext() != null) {
                    Navigator.start(getContext(), SetPasswordActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
        }
    }

    /**
     * Returns false after showing a toast for the first rule that fails, so only one message
     * appears. The phone must have at least 11 characters after trimming; after that, a code that
     * is empty or all whitespace is rejected.
     */
    private boolean checkInput() {
        if (mEtPhone.getText().toString().trim().length() < 11) {
            ToastUtils.show(R.string.input_correct_phone_please);
            return false;
        }
        if (TextUtils.isEmpty(etVerify.getText().toString().trim())) {
            ToastUtils.show(R.string.input_correct_verifycode_please);
            return false;
        }
        return true;
    }

    @Override
    public void init() {

        // The layout is shared with the password view, so code mode hides password reset, relabels
        // the code button and the mode switch, and turns the second field into numeric code entry.
        tvResetPwd.setVisibility(View.GONE);
        tvGetCode.setText(R.string.get_vert_code);
        etVerify.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvChangeLogin.setText(R.string.login_by_pwd);
        etVerify.setHint(R.string.please_input_vert_code);
        loadingDialog = new LoadingDialog(getContext());
        presenter = new LoginPresenter(this);
        // Casts the context to Activity, so the view must be hosted in one.
        countDownTimer = new CodeCountDownTimer(((Activity) getContext()), 60000, 1000, tvGetCode);

        agreed = PropertiesUtil.getInstance()
                .getBoolean(PropertiesUtil.SpKey.AGREE_AGREEMENT,false);
        refreshAgreementText();
        // Builds 《link》与《link》 in black into tv_agreement. LinkMovementMethod is what lets the
        // spans receive taps, and the transparent highlight hides the press background.
        SpannableStringBuilder agreementText = new SpannableStringBuilder();
        appendAgreementLinks(agreementText, Color.BLACK);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        tvAgreement.setText(agreementText);
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
    private void refreshAgreementText() {
        tvAgreementCheck.setText(agreed ? "我已阅读并同意" : "请阅读并同意");
    }

    /**
     * Appends both policy links to text without clearing it. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
     * surrounding brackets and text from inheriting a link span.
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
        // Both link spans keep the default link styling from super and then replace only its
        // colour with linkColor.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openWeb(getContext(), "https://app.example/help/policy.html", null, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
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
                // Any exception while building the address or opening it is logged and swallowed,
                // so the tap then does nothing visible.
                try {
                    // Example: the package name "ab" becomes Base64 "YWI=", and Uri.encode turns
                    // the padding into "YWI%3D" in the query.
                    String privacyUrl = "https://app.example/help/privacy.php";
                    // the Base64-encoded package name is passed as the _t parameter
                    String encodePackName = Base64.encodeToString(getContext().getPackageName().getBytes(), Base64.NO_WRAP);
                    // Produces "<privacyUrl>?_t=<encoded name>", the encoded name URL-escaped.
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
        // The null check covers a callback that arrives before init has created the dialog.
        if (null != loadingDialog)
            loadingDialog.dismiss();
        if (getContext() != null) {
            Navigator.startMain(((Activity) getContext()));
        }
    }

    @Override
    public void onTipMsg(int textId) {

    }

    @Override
    public void onNextPage(String nextPage) {
        // The nextPage argument is not used; only the context is passed to
        // Navigator.startNextPage.
        if (getContext() != null) {
            Navigator.startNextPage(getContext());
        }
    }

    @Override
    public void getCodeSuccess() {
        // Starts the 60-second countdown on tvGetCode, then dismisses the dialog and confirms the
        // send with a toast.
        countDownTimer.start();
        if (null != loadingDialog)
            loadingDialog.dismiss();
        ToastUtils.show(R.string.send_success);
    }

    @Override
    public void onTipMsg(String msg) {
        // The error path for both requests: it hides the dialog that onClick opened and shows the
        // presenter's message.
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

    /**
     * Clears the callback so no mode switch is reported after detach. Dismisses the dialog and
     * cancels the code countdown so neither outlives the view. destroyView runs before the
     * framework's own detach handling.
     */
    @Override
    public void onDetachedFromWindow() {
        callBack = null;
        if (null != loadingDialog) loadingDialog.dismiss();
        if (null != countDownTimer) countDownTimer.cancel();
        destroyView();
        super.onDetachedFromWindow();
    }
}
