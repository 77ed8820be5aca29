/*
 * Binds the views of the HouseLeaseDetails screen to its fields and wires two click handlers. The
 * constructor finds each required view by resource id under the source view, checks its type and
 * stores it on the target. The call text and the lease-state row also get a debouncing click
 * listener that forwards to target.onViewClicked, and both are kept in fields here so unbind can
 * detach them later. unbind clears every view field and both listeners; a second call throws
 * IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class HouseLeaseDetails_ViewBinding implements Unbinder {
  private HouseLeaseDetails target;

  /**
   * Holds the call view only so unbind can remove its listener; the next field does the same for
   * the lease-state row.
   */
  private View view2131298090;

  private View view2131297786;

  @UiThread
  public HouseLeaseDetails_ViewBinding(HouseLeaseDetails target) {
    // Uses the activity's window decor view as the search root, so every id below must exist in
    // the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLeaseDetails_ViewBinding(final HouseLeaseDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not of the given class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the click wiring: the view is found once, cast for
    // tvCall, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131298090 = view;
    // Both clickable views call the same onViewClicked, so that method has to tell them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_phone_info, "field 'llPhoneInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lease_state, "field 'rlLeaseState' and method 'onViewClicked'");
    target.rlLeaseState = Utils.castView(view, R.id.rl_lease_state, "field 'rlLeaseState'", RelativeLayout.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeaseState = Utils.findRequiredViewAsType(source, R.id.tv_lease_state, "field 'tvLeaseState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLeaseDetails target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvModel = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCall = null;
    target.llPhoneInfo = null;
    target.rlLeaseState = null;
    target.tvLeaseState = null;

    // The anonymous listeners capture the final target, so removing them drops the views'
    // references to the activity.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
  }
}
