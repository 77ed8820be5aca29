/*
 * Wires RequestAddActivity's form: it fills ten fields from the layout and sends clicks on
 * regis_back and tv_commit to the activity's onViewClicked. The two clickable views are also held
 * here so unbind can remove their listeners after nulling every field.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class RequestAddActivity_ViewBinding implements Unbinder {
  private RequestAddActivity target;

  /**
   * Kept only so unbind can detach the listener set on it; the activity's own field is nulled
   * separately.
   */
  private View view_regis_back;

  private View view_tv_commit;

  @UiThread
  public RequestAddActivity_ViewBinding(RequestAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestAddActivity_ViewBinding(final RequestAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    // findRequiredView throws IllegalStateException if the id is missing; the text names both the
    // field and the method in that message.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    // castView checks the found view's type and throws IllegalStateException if it is not an
    // ImageView.
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view_regis_back = view;
    // DebouncingOnClickListener ignores repeat taps that come too close together before doClick
    // passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and can tell the two buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view_tv_commit = view;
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
    RequestAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvNumber = null;
    target.etTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.etEvaluation = null;
    target.tvFont = null;
    target.gdAddImg = null;
    target.regisBack = null;
    target.tvCommit = null;

    // Removing the listeners drops the hold each anonymous listener has on the activity, since
    // each one captures target.
    view_regis_back.setOnClickListener(null);
    view_regis_back = null;
    view_tv_commit.setOnClickListener(null);
    view_tv_commit = null;
  }
}
