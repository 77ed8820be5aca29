/*
 * Wires a MyPointsActivity to its layout. The constructor looks up each required view by id and
 * stores the text views, pager and tab row in the activity's fields. It also gives four clickable
 * views debounced listeners that all forward to the activity's onViewClicked. Those four views are
 * kept in fields so unbind can later detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private MyPointsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. The four fields hold
   * tv_in, tv_out, regis_back and tv_points_regular, in that order.
   */
  private View view2131298275;

  private View view2131298370;

  private View view2131297606;

  private View view2131298382;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvExpiredPoints = Utils.findRequiredViewAsType(source, R.id.tv_expired_points, "field 'tvExpiredPoints'", TextView.class);
    // The view is found as a plain View first because it both fills a field and gets a click
    // listener. findRequiredView throws if the id is missing, and the quoted text names what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    view2131298275 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once. Every clickable view routes to that one method, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The back button and the points-rule view have no field in the activity, only a click
    // handler.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_regular, "method 'onViewClicked'");
    view2131298382 = view;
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
    MyPointsActivity target = this.target;
    // A second call to unbind fails here instead of using views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.tvExpiredPoints = null;
    target.tvIn = null;
    target.tvOut = null;
    target.pager = null;
    target.llTab = null;

    // Removing the listeners drops their captured reference to the activity, so views that outlive
    // it do not keep it reachable.
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
  }
}
