/*
 * Connects SetPwdActivity's annotated fields to the views with the matching ids and routes taps on
 * the submit view to onViewClicked. The one-argument constructor searches the activity's decor
 * view. unbind clears every field and the click listener, and it may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view7f0908b2;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.newPwdOk = Utils.findRequiredViewAsType(source, R.id.new_pwd_ok, "field 'newPwdOk'", EditText.class);
    // The submit view is looked up once because its id serves two bindings: the tvSubmit field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0908b2 = view;
    // The debouncing listener drops taps that follow the first one too closely, which limits
    // repeated password requests from a double tap.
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
    SetPwdActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.newPwd = null;
    target.newPwdOk = null;
    target.tvSubmit = null;

    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
  }
}
