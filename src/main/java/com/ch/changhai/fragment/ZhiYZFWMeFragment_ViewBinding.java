/*
 * Binds ZhiYZFWMeFragment's views for ButterKnife. The constructor looks up the required views,
 * assigns the fragment's fields, and routes clicks on three views to the fragment's onViewClicked.
 * unbind reverses every step, and it may run only once per binding.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class ZhiYZFWMeFragment_ViewBinding implements Unbinder {
  private ZhiYZFWMeFragment target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View regisBackView;

  private View llMyOrgView;

  private View llMyProjView;

  @UiThread
  public ZhiYZFWMeFragment_ViewBinding(final ZhiYZFWMeFragment target, View source) {
    this.target = target;

    View view;
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // DebouncingOnClickListener ignores a click that arrives straight after another one, so a
    // double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_org, "method 'onViewClicked'");
    llMyOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_proj, "method 'onViewClicked'");
    llMyProjView = view;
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
    ZhiYZFWMeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meImage = null;
    target.tvName = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    llMyOrgView.setOnClickListener(null);
    llMyOrgView = null;
    llMyProjView.setOnClickListener(null);
    llMyProjView = null;
  }
}
