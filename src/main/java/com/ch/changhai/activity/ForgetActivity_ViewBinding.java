/*
 * Connects the form views of a ForgetActivity to its fields. The constructor looks up each
 * required view under a source root and stores it on the activity. Clicks on four of those views
 * all go to the activity's single onViewClicked handler. The four clickable views are also kept
 * here so that unbind can later detach their listeners. unbind may succeed only once per instance;
 * a second call throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.ClearEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private ForgetActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their click listeners.
   */
  private View view7f090179;

  private View view7f0902a2;

  private View view7f0902a9;

  private View view7f0900be;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    // Each required lookup throws if the id is absent or the view has the wrong type. A layout
    // missing any of these ids therefore fails here, not later with a null field.
    this.target = target;

    View view;
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", ClearEditText.class);
    target.etValidate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'etValidate'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate, "field 'getValidate' and method 'onViewClicked'");
    target.getValidate = Utils.castView(view, R.id.get_validate, "field 'getValidate'", TextView.class);
    view7f090179 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so one rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_eye, "field 'tvPwdEye' and method 'onViewClicked'");
    target.tvPwdEye = Utils.castView(view, R.id.tv_pwd_eye, "field 'tvPwdEye'", TextView.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_ok, "field 'etPwdOk'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_eye_ok, "field 'pwdEyeOk' and method 'onViewClicked'");
    target.pwdEyeOk = Utils.castView(view, R.id.pwd_eye_ok, "field 'pwdEyeOk'", TextView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", TextView.class);
    view7f0900be = view;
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
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the guard above.
    this.target = null;

    // Drops the activity's references to the views so they are not used after unbinding.
    target.userPhone = null;
    target.etValidate = null;
    target.getValidate = null;
    target.etPwd = null;
    target.tvPwdEye = null;
    target.etPwdOk = null;
    target.pwdEyeOk = null;
    target.commitButton = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep it
    // reachable from the view tree.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
