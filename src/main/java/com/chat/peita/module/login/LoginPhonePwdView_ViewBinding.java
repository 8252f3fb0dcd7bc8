/*
 * Binds LoginPhonePwdView's fields and its click handler to the ids in its layout. Each required
 * view is found in source and stored on the target. Five ids get a debouncing listener that
 * forwards to target.onClick, and those views are also kept here so unbind can remove the
 * listeners. unbind may run once; it nulls the target's fields and the kept views.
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

public class LoginPhonePwdView_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null means the bindings are gone.
   */
  public LoginPhonePwdView target;

  public View clickRegisterView;

  public View changeLoginView;

  public View agreementLayout;

  public View resetPwdView;

  public View loginButtonView;

  @UiThread
  public LoginPhonePwdView_ViewBinding(LoginPhonePwdView target) {
    // Uses the view itself as the root that is searched for child ids.
    this(target, target);
  }

  @UiThread
  public LoginPhonePwdView_ViewBinding(final LoginPhonePwdView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, so this view's layout must contain every bound id,
    // including tv_reset_pwd, which has no field.
    view = Utils.findRequiredView(source, R.id.tv_click_register, "field 'mTvClickRegister' and method 'onClick'");
    target.mTvClickRegister = Utils.castView(view, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
    clickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onClick'");
    target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'agreementCheck'", CheckBox.class);
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
    // agreement_ll is both stored as a field and given a click listener, so taps on it reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreement_ll' and method 'onClick'");
    target.agreement_ll = view;
    agreementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_reset_pwd and btn_login get listeners only; the binding keeps their views so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onClick'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LoginPhonePwdView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClickRegister = null;
    target.mEtPhone = null;
    target.etVerify = null;
    target.tvChangeLogin = null;
    target.agreementCheck = null;
    target.tvAgreementCheck = null;
    target.agreement_ll = null;

    // Removing the listeners stops taps after unbind from reaching the view, and the listeners no
    // longer hold a reference to it.
    clickRegisterView.setOnClickListener(null);
    clickRegisterView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    agreementLayout.setOnClickListener(null);
    agreementLayout = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
