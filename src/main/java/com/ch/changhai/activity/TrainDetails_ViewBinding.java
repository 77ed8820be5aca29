/*
 * Connects TrainDetails to its layout. The constructor finds the banner and text views and casts
 * them into the activity's fields. Only tv_call gets a click listener, a debouncing one that
 * forwards to onViewClicked. unbind clears those fields and detaches that listener, and it can
 * succeed once per binding.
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
import com.youth.banner.Banner;

public class TrainDetails_ViewBinding implements Unbinder {
  private TrainDetails target;

  /**
   * Held outside the target so the listener can still be removed after target.tvCall is nulled.
   */
  private View tvCallView;

  @UiThread
  public TrainDetails_ViewBinding(TrainDetails target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetails_ViewBinding(final TrainDetails target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Lookup and cast are split here because the same view is needed both for the field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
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
    TrainDetails target = this.target;
    // A second call finds target null and throws, so unbind must not be called twice on one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCall = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
