/*
 * Wires the GetJobDetails views to their fields by resource id and routes taps on the form link to
 * onViewClicked, then undoes both in unbind. The two-argument constructor does the lookups. The
 * one-argument form uses the window's decor view as root, so the layout must already be set.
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

public class GetJobDetails_ViewBinding implements Unbinder {
  private GetJobDetails target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvTableView;

  @UiThread
  public GetJobDetails_ViewBinding(GetJobDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetJobDetails_ViewBinding(final GetJobDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_table, "field 'tvTable' and method 'onViewClicked'");
    target.tvTable = Utils.castView(view, R.id.tv_table, "field 'tvTable'", TextView.class);
    tvTableView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two screens.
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
    GetJobDetails target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvForm = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvTable = null;

    tvTableView.setOnClickListener(null);
    tvTableView = null;
  }
}
