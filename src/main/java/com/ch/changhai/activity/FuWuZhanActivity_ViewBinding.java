/*
 * Finds FuWuZhanActivity's bound views under a root view, assigns them to its fields, and routes
 * clicks on four views to onViewClicked. It keeps each clicked view so that unbind can clear the
 * fields and detach the listeners.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.widget.photoview.CircleImageView;

public class FuWuZhanActivity_ViewBinding implements Unbinder {
  private FuWuZhanActivity target;

  /**
   * Each of these holds the view found for one click id, so unbind can remove that view's
   * listener.
   */
  private View view2131297366;

  private View view2131297606;

  private View view2131297779;

  private View view2131297163;

  @UiThread
  public FuWuZhanActivity_ViewBinding(FuWuZhanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuWuZhanActivity_ViewBinding(final FuWuZhanActivity target, View source) {
    this.target = target;

    View view;
    // me_image is both the civHead field and a click target, so it is looked up once and used for
    // both. A missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.me_image, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.me_image, "field 'civHead'", CircleImageView.class);
    view2131297366 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFwzName = Utils.findRequiredViewAsType(source, R.id.tv_fwz_name, "field 'tvFwzName'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    // regis_back, rl_fwz and ll_notice are only click targets with no field, and all three share
    // the same handler.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fwz, "method 'onViewClicked'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once; a second call throws. It nulls every bound field and detaches the four
   * click listeners so the activity no longer holds these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuWuZhanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvFwzName = null;
    target.tvAddressName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.tabs = null;
    target.viewPager = null;
    target.spinner = null;

    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
