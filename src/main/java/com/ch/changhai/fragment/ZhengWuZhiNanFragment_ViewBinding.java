/*
 * Connects ZhengWuZhiNanFragment to its inflated view. The constructor finds each of the ten entry
 * layouts by id, stores it in the fragment's matching field and gives it a click listener that
 * forwards to onViewClicked; unbind undoes both steps. It keeps its own reference to each clicked
 * view so that unbind can still detach the listeners after the fragment's fields are cleared. The
 * constructor runs once on the UI thread with the fragment's root view, and unbind may run only
 * once after it.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class ZhengWuZhiNanFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the guard against unbinding twice.
   */
  private ZhengWuZhiNanFragment target;

  /**
   * These copies of the ten views are held apart from the fragment's fields so that unbind can
   * remove their listeners even though it nulls the fragment's fields first.
   */
  private View llMinzhengView;
  private View llWeijiView;
  private View llCanlianView;
  private View llJiuyeView;
  private View llYibaoView;
  private View llShebaoView;
  private View llJiaoyuView;
  private View llHujiView;
  private View llZongzhiView;
  private View llWuzhuangView;

  /**
   * source is the fragment's root view; if any of the ten ids is missing, findRequiredView throws,
   * and its message names the field and the method that needed it.
   */
  @UiThread
  public ZhengWuZhiNanFragment_ViewBinding(final ZhengWuZhiNanFragment target, View source) {
    this.target = target;

    // One variable is reused for all ten lookups; each block repeats the same steps of find, cast,
    // remember and attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_minzheng, "field 'llMinzheng' and method 'onViewClicked'");
    // castView throws if the view with this id is not a LinearLayout, so the layout and the field
    // type must agree.
    target.llMinzheng = Utils.castView(view, R.id.ll_minzheng, "field 'llMinzheng'", LinearLayout.class);
    llMinzhengView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weiji, "field 'llWeiji' and method 'onViewClicked'");
    target.llWeiji = Utils.castView(view, R.id.ll_weiji, "field 'llWeiji'", LinearLayout.class);
    llWeijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canlian, "field 'llCanlian' and method 'onViewClicked'");
    target.llCanlian = Utils.castView(view, R.id.ll_canlian, "field 'llCanlian'", LinearLayout.class);
    llCanlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiuye, "field 'llJiuye' and method 'onViewClicked'");
    target.llJiuye = Utils.castView(view, R.id.ll_jiuye, "field 'llJiuye'", LinearLayout.class);
    llJiuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yibao, "field 'llYibao' and method 'onViewClicked'");
    target.llYibao = Utils.castView(view, R.id.ll_yibao, "field 'llYibao'", LinearLayout.class);
    llYibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shebao, "field 'llShebao' and method 'onViewClicked'");
    target.llShebao = Utils.castView(view, R.id.ll_shebao, "field 'llShebao'", LinearLayout.class);
    llShebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaoyu, "field 'llJiaoyu' and method 'onViewClicked'");
    target.llJiaoyu = Utils.castView(view, R.id.ll_jiaoyu, "field 'llJiaoyu'", LinearLayout.class);
    llJiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huji, "field 'llHuji' and method 'onViewClicked'");
    target.llHuji = Utils.castView(view, R.id.ll_huji, "field 'llHuji'", LinearLayout.class);
    llHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zongzhi, "field 'llZongzhi' and method 'onViewClicked'");
    target.llZongzhi = Utils.castView(view, R.id.ll_zongzhi, "field 'llZongzhi'", LinearLayout.class);
    llZongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the ten bindings; the order of the blocks does not change behaviour, because
    // each one touches only its own id.
    view = Utils.findRequiredView(source, R.id.ll_wuzhuang, "field 'llWuzhuang' and method 'onViewClicked'");
    target.llWuzhuang = Utils.castView(view, R.id.ll_wuzhuang, "field 'llWuzhuang'", LinearLayout.class);
    llWuzhuangView = view;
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
    ZhengWuZhiNanFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the fields lets the fragment drop its view tree after onDestroyView.
    target.llMinzheng = null;
    target.llWeiji = null;
    target.llCanlian = null;
    target.llJiuye = null;
    target.llYibao = null;
    target.llShebao = null;
    target.llJiaoyu = null;
    target.llHuji = null;
    target.llZongzhi = null;
    target.llWuzhuang = null;

    // Each listener captures target, so removing it from the view breaks the link from the view
    // tree back to the fragment; the stored reference is then cleared as well.
    llMinzhengView.setOnClickListener(null);
    llMinzhengView = null;
    llWeijiView.setOnClickListener(null);
    llWeijiView = null;
    llCanlianView.setOnClickListener(null);
    llCanlianView = null;
    llJiuyeView.setOnClickListener(null);
    llJiuyeView = null;
    llYibaoView.setOnClickListener(null);
    llYibaoView = null;
    llShebaoView.setOnClickListener(null);
    llShebaoView = null;
    llJiaoyuView.setOnClickListener(null);
    llJiaoyuView = null;
    llHujiView.setOnClickListener(null);
    llHujiView = null;
    llZongzhiView.setOnClickListener(null);
    llZongzhiView = null;
    // The last listener removal, matching the last lookup in the constructor.
    llWuzhuangView.setOnClickListener(null);
    llWuzhuangView = null;
  }
}
