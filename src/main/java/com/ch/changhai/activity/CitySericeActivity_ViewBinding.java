/*
 * Binds the eight LinearLayout entries of CitySericeActivity's layout (food, hotel, bank,
 * hospital, market, movie, car and park) to the activity's fields and sends a click on any of them
 * to the activity's one onViewClicked handler. The constructor finds each view under the given
 * root, stores it both in the activity field and in a private field here, and attaches a
 * debouncing click listener. unbind undoes this by clearing the activity fields, detaching every
 * listener and dropping the held views, and it may run only once per instance.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CitySericeActivity_ViewBinding implements Unbinder {
  private CitySericeActivity target;

  /**
   * The view fields hold the same views as the activity fields, so unbind can still detach each
   * listener after the activity's references have been nulled.
   */
  private View view2131297089;

  private View view2131297109;

  private View view2131297035;

  private View view2131297106;

  private View view2131297142;

  private View view2131297148;

  private View view2131297046;

  private View view2131297170;

  @UiThread
  public CitySericeActivity_ViewBinding(CitySericeActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity view
    // tree; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySericeActivity_ViewBinding(final CitySericeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.ll_food is not under source, and the description string
    // names the field and method in that error, so all eight ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onViewClicked'");
    // castView also fails with the description if the view found is not a LinearLayout.
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    view2131297089 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread has run
    // again, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell the entries apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotel, "field 'llHotel' and method 'onViewClicked'");
    target.llHotel = Utils.castView(view, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'llMarket' and method 'onViewClicked'");
    target.llMarket = Utils.castView(view, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'llMovie' and method 'onViewClicked'");
    target.llMovie = Utils.castView(view, R.id.ll_movie, "field 'llMovie'", LinearLayout.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last entry; the lookups run in this order, so a missing id earlier in the list
    // is the one reported first.
    view = Utils.findRequiredView(source, R.id.ll_park, "field 'llPark' and method 'onViewClicked'");
    target.llPark = Utils.castView(view, R.id.ll_park, "field 'llPark'", LinearLayout.class);
    view2131297170 = view;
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
    CitySericeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFood = null;
    target.llHotel = null;
    target.llBank = null;
    target.llHospital = null;
    target.llMarket = null;
    target.llMovie = null;
    target.llCar = null;
    target.llPark = null;

    // The listeners are removed through this class's own view fields, because the activity fields
    // were already set to null above.
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
