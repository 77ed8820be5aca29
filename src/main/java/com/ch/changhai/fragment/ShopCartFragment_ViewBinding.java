/*
 * Binds ShopCartFragment's cart views. Most are stored in the fragment's fields. The clickable
 * ones (share, collect, delete, pay, edit, select-all and back) also get a debounced listener that
 * passes the tap to the fragment's onViewClicked. Each clickable view is kept here too, so unbind
 * can take its listener off. After unbind the fragment's fields stay null until it is bound again.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ch.changhai.R;
import com.ch.changhai.view.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that to refuse a second call.
   */
  private ShopCartFragment target;

  private View viewRegisBack;

  private View viewTvEdit;

  private View viewAllCheckBox;

  private View viewGoPay;

  private View viewDelGoods;

  private View viewShareGoods;

  private View viewCollectGoods;

  /**
   * source must hold every id used here. A missing id, or a view of another class, makes Butter
   * Knife's Utils throw an IllegalStateException whose message quotes the text passed in.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first, so the same reference serves both the typed field and viewShareGoods,
    // which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.share_goods, "field 'shareGoods' and method 'onViewClicked'");
    target.shareGoods = Utils.castView(view, R.id.share_goods, "field 'shareGoods'", TextView.class);
    viewShareGoods = view;
    // Every listener forwards the clicked view to the one onViewClicked, which picks the action by
    // that view. Debouncing drops a further click that arrives before Butter Knife re-enables
    // clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_goods, "field 'collectGoods' and method 'onViewClicked'");
    target.collectGoods = Utils.castView(view, R.id.collect_goods, "field 'collectGoods'", TextView.class);
    viewCollectGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views such as shareInfo and orderInfo get no listener and no view field here.
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    viewDelGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onViewClicked'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    viewAllCheckBox = view;
    // CompoundButton toggles the box before calling its click listener, so onViewClicked sees the
    // new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.empty_shopcart = Utils.findRequiredViewAsType(source, R.id.layout_empty_shopcart, "field 'empty_shopcart'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The back button only takes clicks; viewRegisBack is the only reference to it kept.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    viewRegisBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once, normally when the fragment's view is destroyed; overrides must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGoods = null;
    target.collectGoods = null;
    target.shareInfo = null;
    target.delGoods = null;
    target.orderInfo = null;
    target.goPay = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.listView = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.ll_bottom = null;
    target.empty_shopcart = null;
    target.llCart = null;
    target.smartRefresh = null;

    // The listeners hold the fragment through the captured target, so each is removed before its
    // view reference is dropped.
    viewRegisBack.setOnClickListener(null);
    viewRegisBack = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewAllCheckBox.setOnClickListener(null);
    viewAllCheckBox = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewDelGoods.setOnClickListener(null);
    viewDelGoods = null;
    viewShareGoods.setOnClickListener(null);
    viewShareGoods = null;
    viewCollectGoods.setOnClickListener(null);
    viewCollectGoods = null;
  }
}
