/*
 * Wires MinzhuDetails to its layout. Each annotated field is looked up by id in the given root
 * view and cast to its type. Both vote buttons get a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this once by nulling the fields and removing the listeners.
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
import com.tencent.smtt.sdk.WebView;

public class MinzhuDetails_ViewBinding implements Unbinder {
  private MinzhuDetails target;

  private View tvAgreeView;
  private View tvDisagreeView;

  @UiThread
  public MinzhuDetails_ViewBinding(MinzhuDetails target) {
    // With only the activity given, the window's decor view is the root that is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinzhuDetails_ViewBinding(final MinzhuDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The button view is kept in its own field so that unbind can still remove its listener after
    // the activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    // DebouncingOnClickListener folds rapid repeated clicks into one, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgreeOk = Utils.findRequiredViewAsType(source, R.id.tv_agree_ok, "field 'tvAgreeOk'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinzhuDetails target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvAgree = null;
    target.tvDisagree = null;
    target.tvAgreeOk = null;
    target.tvCount = null;
    target.show = null;

    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
  }
}
