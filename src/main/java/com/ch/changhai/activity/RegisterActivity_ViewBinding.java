/*
 * Looks up the registration screen's views inside a given root view, casts each to its expected
 * type and assigns it to the matching RegisterActivity field. Clicks on five of those views go
 * through debouncing listeners to the activity's single onViewClicked method. Those five clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners later.
 * unbind nulls the activity's fields and these references, and it may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these five View fields holds one clickable view from the constructor until unbind, so
   * unbind can remove the listener it set; the rest of the views are not kept here.
   */
  private View view2131296721;

  private View view2131296362;

  private View view2131297479;

  private View view2131296443;

  private View view2131298224;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", ClearEditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'etUserName'", ClearEditText.class);
    target.validate = Utils.findRequiredViewAsType(source, R.id.validate, "field 'validate'", ClearEditText.class);
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // names the field and method so the error points at what could not be bound.
    view = Utils.findRequiredView(source, R.id.get_validate, "field 'getValidate' and method 'onViewClicked'");
    target.getValidate = Utils.castView(view, R.id.get_validate, "field 'getValidate'", TextView.class);
    view2131296721 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the
    // validation-code button reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so that method
        // must tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pwd_eye, "field 'btPwdEye' and method 'onViewClicked'");
    target.btPwdEye = Utils.castView(view, R.id.bt_pwd_eye, "field 'btPwdEye'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_ok, "field 'etPwdOk'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_eye_ok, "field 'pwdEyeOk' and method 'onViewClicked'");
    target.pwdEyeOk = Utils.castView(view, R.id.pwd_eye_ok, "field 'pwdEyeOk'", TextView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fuwuzhan, "field 'tvFWZ' and method 'onViewClicked'");
    target.tvFWZ = Utils.castView(view, R.id.tv_fuwuzhan, "field 'tvFWZ'", TextView.class);
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws, which makes repeated unbinding fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etUserName = null;
    target.validate = null;
    target.getValidate = null;
    target.etRealname = null;
    target.password = null;
    target.btPwdEye = null;
    target.etPwdOk = null;
    target.pwdEyeOk = null;
    target.commitButton = null;
    target.llUser = null;
    target.llRealName = null;
    target.tvFWZ = null;
    target.et_yqm = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable after unbind.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
  }
}
