/*
 * Connects LoginActivity's @BindView fields and its @OnClick method to views found under a source
 * view, as the ButterKnife library's Unbinder contract expects. Each lookup is required and typed,
 * so a missing id or wrong view class throws while binding. unbind reverses everything and works
 * once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View toRegisterView;
  private View btPwdEyeView;
  private View forgetPwdView;
  private View commitButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_register, "field 'toRegister' and method 'onViewClicked'");
    target.toRegister = Utils.castView(view, R.id.to_register, "field 'toRegister'", TextView.class);
    toRegisterView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked,
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields and loginCheckbox have no click handler, so they are only looked up and
    // cast.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pwd_eye, "field 'btPwdEye' and method 'onViewClicked'");
    target.btPwdEye = Utils.castView(view, R.id.bt_pwd_eye, "field 'btPwdEye'", TextView.class);
    btPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'loginCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toRegister = null;
    target.userName = null;
    target.password = null;
    target.btPwdEye = null;
    target.loginCheckbox = null;
    target.forgetPwd = null;
    target.commitButton = null;

    // Listeners are removed so the views no longer reach onViewClicked on the old activity.
    toRegisterView.setOnClickListener(null);
    toRegisterView = null;
    btPwdEyeView.setOnClickListener(null);
    btPwdEyeView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
