/*
 * ButterKnife binding for YiBaoDetails. It finds the five text views and sends clicks on tv_table
 * to onViewClicked through a debouncing listener. Unbind nulls the fields and detaches that
 * listener.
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

@SuppressWarnings("all")
public class YiBaoDetails_ViewBinding implements Unbinder {
  private YiBaoDetails target;

  /**
   * Kept so unbind can take the click listener off the same view it was put on.
   */
  private View tvTableView;

  @UiThread
  public YiBaoDetails_ViewBinding(YiBaoDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiBaoDetails_ViewBinding(final YiBaoDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click method. The message names both in case the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_table, "field 'tvTable' and method 'onViewClicked'");
    target.tvTable = Utils.castView(view, R.id.tv_table, "field 'tvTable'", TextView.class);
    tvTableView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap opens only one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YiBaoDetails target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvForm = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvTable = null;

    // Removing the listener stops the view from keeping a reference that calls back into the
    // activity.
    tvTableView.setOnClickListener(null);
    tvTableView = null;
  }
}
