/*
 * Looks up each view of the house-selection screen in a root view and stores it in the matching
 * field of a SelectHouseActivity. Six of those views also get a click listener that forwards to
 * the activity's single onViewClicked method. Those six views are kept in fields of their own so
 * that unbind can detach their listeners. unbind then nulls every bound field and drops the
 * target, and a second call throws instead of repeating the work.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

/**
 * Holds the target only between construction and unbind. The target reference doubles as the
 * marker for whether the bindings are still live.
 */
public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  /**
   * These six fields keep the views that received click listeners. unbind needs them to detach
   * each listener after the activity's own fields have been cleared.
   */
  private View view2131298107;

  private View view2131298121;

  private View view2131298084;

  private View view2131298098;

  private View view2131298524;

  private View view2131298525;

  /**
   * Binds against the window's decor view, so the lookups search the whole window. The activity's
   * content view must already be set when this runs, or the required lookups fail.
   */
  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception if the id is absent from source or the view has
   * the wrong type. The quoted description string names the field and method in that error
   * message.
   */
  @UiThread
  public SelectHouseActivity_ViewBinding(final SelectHouseActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddresschoose = Utils.findRequiredViewAsType(source, R.id.tv_addresschoose, "field 'tvAddresschoose'", TextView.class);
    // The view is fetched once and then reused: it is cast into the activity field, remembered for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_citychoose, "field 'tvCitychoose' and method 'onViewClicked'");
    target.tvCitychoose = Utils.castView(view, R.id.tv_citychoose, "field 'tvCitychoose'", TextView.class);
    view2131298107 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap reaches onViewClicked
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view. The activity therefore has
        // to tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_communitychoose, "field 'tvCommunitychoose' and method 'onViewClicked'");
    target.tvCommunitychoose = Utils.castView(view, R.id.tv_communitychoose, "field 'tvCommunitychoose'", TextView.class);
    view2131298121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blockchoose, "field 'tvBlockchoose' and method 'onViewClicked'");
    target.tvBlockchoose = Utils.castView(view, R.id.tv_blockchoose, "field 'tvBlockchoose'", TextView.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCellchoose is only bound, not made clickable. The clickable cell view is tvCellchoose1,
    // further down.
    target.tvCellchoose = Utils.findRequiredViewAsType(source, R.id.tv_cellchoose, "field 'tvCellchoose'", TextView.class);
    target.llCelllayout = Utils.findRequiredViewAsType(source, R.id.ll_celllayout, "field 'llCelllayout'", LinearLayout.class);
    target.lvUnitchoose = Utils.findRequiredViewAsType(source, R.id.lv_unitchoose, "field 'lvUnitchoose'", ListView.class);
    target.llAddresschoose = Utils.findRequiredViewAsType(source, R.id.ll_addresschoose, "field 'llAddresschoose'", LinearLayout.class);
    target.tvAddresschoose1 = Utils.findRequiredViewAsType(source, R.id.tv_addresschoose1, "field 'tvAddresschoose1'", TextView.class);
    target.lvAddresschoose = Utils.findRequiredViewAsType(source, R.id.lv_addresschoose, "field 'lvAddresschoose'", ListView.class);
    target.llAddresschoose1 = Utils.findRequiredViewAsType(source, R.id.ll_addresschoose1, "field 'llAddresschoose1'", LinearLayout.class);
    target.tvCelladdress = Utils.findRequiredViewAsType(source, R.id.tv_celladdress, "field 'tvCelladdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cellchoose1, "field 'tvCellchoose1' and method 'onViewClicked'");
    target.tvCellchoose1 = Utils.castView(view, R.id.tv_cellchoose1, "field 'tvCellchoose1'", TextView.class);
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvCellchoose = Utils.findRequiredViewAsType(source, R.id.lv_cellchoose, "field 'lvCellchoose'", ListView.class);
    target.llAddresschoose2 = Utils.findRequiredViewAsType(source, R.id.ll_addresschoose2, "field 'llAddresschoose2'", LinearLayout.class);
    target.tvUnitaddress = Utils.findRequiredViewAsType(source, R.id.tv_unitaddress, "field 'tvUnitaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unitchoose, "field 'tvUnitchoose' and method 'onViewClicked'");
    target.tvUnitchoose = Utils.castView(view, R.id.tv_unitchoose, "field 'tvUnitchoose'", TextView.class);
    view2131298524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unitcity, "field 'tvUnitcity' and method 'onViewClicked'");
    target.tvUnitcity = Utils.castView(view, R.id.tv_unitcity, "field 'tvUnitcity'", TextView.class);
    view2131298525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvUnitaddress = Utils.findRequiredViewAsType(source, R.id.lv_unitaddress, "field 'lvUnitaddress'", ListView.class);
    target.llUnitaddress = Utils.findRequiredViewAsType(source, R.id.ll_unitaddress, "field 'llUnitaddress'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides unbind must still call this version to clear
   * the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectHouseActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared. The local copy keeps the activity
    // reachable for the nulling steps that follow.
    this.target = null;

    target.tvAddresschoose = null;
    target.tvCitychoose = null;
    target.tvCommunitychoose = null;
    target.tvBlockchoose = null;
    target.tvCellchoose = null;
    target.llCelllayout = null;
    target.lvUnitchoose = null;
    target.llAddresschoose = null;
    target.tvAddresschoose1 = null;
    target.lvAddresschoose = null;
    target.llAddresschoose1 = null;
    target.tvCelladdress = null;
    target.tvCellchoose1 = null;
    target.lvCellchoose = null;
    target.llAddresschoose2 = null;
    target.tvUnitaddress = null;
    target.tvUnitchoose = null;
    target.tvUnitcity = null;
    target.lvUnitaddress = null;
    target.llUnitaddress = null;

    // Removing each listener stops the view from holding an anonymous listener that still
    // references the activity. Nulling the field afterwards releases the view itself.
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
    view2131298098.setOnClickListener(null);
    view2131298098 = null;
    view2131298524.setOnClickListener(null);
    view2131298524 = null;
    view2131298525.setOnClickListener(null);
    view2131298525 = null;
  }
}
