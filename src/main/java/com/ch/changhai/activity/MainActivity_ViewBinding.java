/*
 * Fills MainActivity's view fields by id from a root view and attaches click listeners that
 * forward the six clickable ids to onViewClicked. Views that get a listener are also kept here, so
 * that unbind can later detach them and clear every field on the activity.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View llHomeView;
  private View llSaleView;
  private View llKeyView;
  private View llCircleView;
  private View llMeView;
  private View viewKeyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail at once, with the given field description, if an id is missing
    // or has the wrong view type, instead of leaving a null field.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // A debouncing listener lets a fast double tap dispatch only once, so onViewClicked does not
    // run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    llSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key, "field 'llKey' and method 'onViewClicked'");
    target.llKey = Utils.castView(view, R.id.ll_key, "field 'llKey'", LinearLayout.class);
    llKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'llMe' and method 'onViewClicked'");
    target.llMe = Utils.castView(view, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    // view_key has no field on the activity, only a listener; it shares the key branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_key, "method 'onViewClicked'");
    viewKeyView = view;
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
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivSale = null;
    target.tvSale = null;
    target.llSale = null;
    target.llKey = null;
    target.ivCircle = null;
    target.tvCircle = null;
    target.llCircle = null;
    target.ivMe = null;
    target.tvMe = null;
    target.llMe = null;
    target.tvKey = null;

    // Listeners are removed so the views stop holding references back to the activity.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
    llKeyView.setOnClickListener(null);
    llKeyView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llMeView.setOnClickListener(null);
    llMeView = null;
    viewKeyView.setOnClickListener(null);
    viewKeyView = null;
  }
}
