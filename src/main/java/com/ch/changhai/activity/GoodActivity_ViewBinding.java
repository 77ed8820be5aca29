/*
 * Attaches `GoodActivity`'s four view fields to the layout and sends clicks on the button, back
 * and "my wishes" views to `onViewClicked`. `unbind` clears the fields, detaches all three
 * listeners and throws if it is called twice.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class GoodActivity_ViewBinding implements Unbinder {
  private GoodActivity target;

  private View view2131296674;

  private View view2131297606;

  private View view2131298334;

  @UiThread
  public GoodActivity_ViewBinding(GoodActivity target) {
    // Uses the window decor view as the root, so every id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodActivity_ViewBinding(final GoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The button is both a field and a click target, so one lookup supplies the field, the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131296674 = view;
    // Debounced listeners suppress rapid repeat taps, so a quick double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is looked up only to attach a listener; nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wxy, "method 'onViewClicked'");
    view2131298334 = view;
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
    GoodActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tabs = null;
    target.viewPager = null;
    target.fab = null;

    // Each stored view loses its listener so it no longer refers back to the activity.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
  }
}
