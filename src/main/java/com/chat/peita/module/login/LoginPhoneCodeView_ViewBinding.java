/*
 * Connects LoginPhoneCodeView's annotated fields and its click handler to views found in its
 * layout. The constructor looks up each required id in source, casts it and stores it on the
 * target. The five clickable ids also get a debouncing listener that forwards to target.onClick,
 * and the binding keeps those views so unbind can detach them. unbind reverses all of this and can
 * run only once.
 */
package com.chat.peita.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.peita.R;

public class LoginPhoneCodeView_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a second unbind finds it null and throws.
   */
  public LoginPhoneCodeView target;

  public View clickRegisterView;

  public View getCodeView;

  public View resetPwdView;

  public View changeLoginView;

  public View loginButtonView;

  @UiThread
  public LoginPhoneCodeView_ViewBinding(LoginPhoneCodeView target) {
    // The view itself is the root that is searched for its child ids.
    this(target, target);
  }

  @UiThread
  public LoginPhoneCodeView_ViewBinding(final LoginPhoneCodeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout and the fields
    // must stay in step. The string only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_click_register, "field 'mTvClickRegister' and method 'onClick'");
    target.mTvClickRegister = Utils.castView(view, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
    clickRegisterView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first one is
    // handled, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onClick'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onClick'");
    target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
    // agreement_ll is looked up without a click listener, unlike in the password binding.
    target.agreement_ll = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreement_ll'");
    target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'agreementCheck'", CheckBox.class);
    // btn_login has no field, only a listener, so it is held only in loginButtonView.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginPhoneCodeView target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClickRegister = null;
    target.tvGetCode = null;
    target.tvResetPwd = null;
    target.tvChangeLogin = null;
    target.mEtPhone = null;
    target.etVerify = null;
    target.tvAgreementCheck = null;
    target.agreement_ll = null;
    target.agreementCheck = null;

    // Listeners are removed from the stored views so they no longer hold the target after
    // unbinding.
    clickRegisterView.setOnClickListener(null);
    clickRegisterView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
