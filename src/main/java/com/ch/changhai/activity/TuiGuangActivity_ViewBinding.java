/*
 * Connects a TuiGuangActivity to its layout by filling three view fields and sending clicks on two
 * views to the activity's onViewClick, and undoes this in unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one, which does the lookups. It stores each
 * clicked view in a field so unbind can detach that view's listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TuiGuangActivity_ViewBinding implements Unbinder {
  private TuiGuangActivity target;

  /**
   * Holds the view found for R.id.regis_back, kept only so unbind can remove its click listener.
   */
  private View view2131297606;

  /**
   * Holds the view found for R.id.iv_share, kept for the same reason as the field above.
   */
  private View view2131296932;

  @UiThread
  public TuiGuangActivity_ViewBinding(TuiGuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiGuangActivity_ViewBinding(final TuiGuangActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail when the id is absent or the view has another type, and the
    // quoted text names the field in that failure message.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivQRCode'", ImageView.class);
    target.tvYqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tvYqm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClick'");
    view2131297606 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiGuangActivity target = this.target;
    // unbind may run only once per binding, because the first call clears target and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.ivQRCode = null;
    target.tvYqm = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through the
    // final target captured in the constructor.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
