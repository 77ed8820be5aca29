/*
 * Connects a BillFragment to its inflated layout. The constructor looks up ten views by id, stores
 * them in the fragment's fields, and sends clicks on the tv_wjf and tv_yjf labels to the
 * fragment's onViewClicked. unbind undoes this once: it nulls every field and detaches both
 * listeners, so the fragment no longer refers to any of these views.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the click listener after
   * those fields are nulled.
   */
  private View tvWjfView;
  private View tvYjfView;

  @UiThread
  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The lookup throws if the id is absent, using this description in its message. The view is
    // fetched untyped first so the same instance fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_wjf, "field 'tvWjf' and method 'onViewClicked'");
    target.tvWjf = Utils.castView(view, R.id.tv_wjf, "field 'tvWjf'", TextView.class);
    tvWjfView = view;
    // Both labels share one handler, so the fragment must tell them apart by the clicked view's
    // id. The debouncing listener drops a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjf, "field 'tvYjf' and method 'onViewClicked'");
    target.tvYjf = Utils.castView(view, R.id.tv_yjf, "field 'tvYjf'", TextView.class);
    tvYjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // A second call throws here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails the check above.
    this.target = null;

    target.meImage = null;
    target.title = null;
    target.bill = null;
    target.tvCount = null;
    target.textView = null;
    target.tvPrice = null;
    target.tvWjf = null;
    target.tvYjf = null;
    target.pager = null;
    target.smartRefresh = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they capture
    // through the final target parameter.
    tvWjfView.setOnClickListener(null);
    tvWjfView = null;
    tvYjfView.setOnClickListener(null);
    tvYjfView = null;
  }
}
