/*
 * Binds AddJudgeDisabuseActivity's five view fields to views under the given root and sends clicks
 * on the publish button to onViewClicked. unbind clears those fields and removes that listener.
 * The publish button is stored here because the activity has no field for it, yet unbind still has
 * to reach it.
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
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;

public class AddJudgeDisabuseActivity_ViewBinding implements Unbinder {
  private AddJudgeDisabuseActivity target;

  private View view2131298394;

  @UiThread
  public AddJudgeDisabuseActivity_ViewBinding(AddJudgeDisabuseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJudgeDisabuseActivity_ViewBinding(final AddJudgeDisabuseActivity target, View view) {
    this.target = target;

    target.spinnerCommunity = Utils.findRequiredViewAsType(view, R.id.spinner_community, "field 'spinnerCommunity'", MaterialSpinner.class);
    target.etTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.gdAddImg = Utils.findRequiredViewAsType(view, R.id.gd_add_img, "field 'gdAddImg'", GridViewForScrollView.class);
    // The root parameter is reused for the publish button, which is looked up only to attach the
    // listener. Like the lookups above, this throws if the view is missing.
    view = Utils.findRequiredView(view, R.id.tv_publish, "method 'onViewClicked'");
    view2131298394 = view;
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
    AddJudgeDisabuseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerCommunity = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvNumber = null;
    target.gdAddImg = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131298394.setOnClickListener(null);
    view2131298394 = null;
  }
}
