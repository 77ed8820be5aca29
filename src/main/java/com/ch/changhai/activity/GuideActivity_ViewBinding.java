/*
 * Binds the guide screen's views into a GuideActivity and sends clicks on fourteen views to its
 * one onViewClicked handler, then undoes all of it in unbind. The constructor looks up each id in
 * the source view tree. It writes typed references into twelve of the activity's fields, keeps its
 * own reference to every clickable view, and sets a debouncing click listener on each. unbind may
 * run only once: it nulls the activity's fields, detaches every listener and drops the held views,
 * so nothing here keeps the activity reachable.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private GuideActivity target;

  /**
   * Every view that gets a click listener is held here so unbind can remove it, including the four
   * views (regis_back, tv_my_table, ll_tongzhan, ll_mzgz) that have no field on the activity.
   */
  private View minzhengView;
  private View weijiView;
  private View canlianView;
  private View jiuyeView;
  private View yibaoView;
  private View shebaoView;
  private View jiaoyuView;
  private View hujiView;
  private View zongzhiView;
  private View wuzhuangView;
  private View regisBackView;
  private View tvMyTableView;
  private View tongzhanView;
  private View mzgzView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches the window's decor view, so every id below must already be in the activity's
    // inflated content; this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvGuide = Utils.findRequiredViewAsType(source, R.id.lv_guide, "field 'lvGuide'", ListView.class);
    // Each clickable view follows the same pattern: find it, cast it into the activity's field,
    // remember it locally, then attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_minzheng, "field 'llMinzheng' and method 'onViewClicked'");
    target.llMinzheng = Utils.castView(view, R.id.ll_minzheng, "field 'llMinzheng'", LinearLayout.class);
    minzhengView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same handler with the clicked view, so onViewClicked has
        // to branch on that view to know which item was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weiji, "field 'llWeiji' and method 'onViewClicked'");
    target.llWeiji = Utils.castView(view, R.id.ll_weiji, "field 'llWeiji'", LinearLayout.class);
    weijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canlian, "field 'llCanlian' and method 'onViewClicked'");
    target.llCanlian = Utils.castView(view, R.id.ll_canlian, "field 'llCanlian'", LinearLayout.class);
    canlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiuye, "field 'llJiuye' and method 'onViewClicked'");
    target.llJiuye = Utils.castView(view, R.id.ll_jiuye, "field 'llJiuye'", LinearLayout.class);
    jiuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yibao, "field 'llYibao' and method 'onViewClicked'");
    target.llYibao = Utils.castView(view, R.id.ll_yibao, "field 'llYibao'", LinearLayout.class);
    yibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shebao, "field 'llShebao' and method 'onViewClicked'");
    target.llShebao = Utils.castView(view, R.id.ll_shebao, "field 'llShebao'", LinearLayout.class);
    shebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaoyu, "field 'llJiaoyu' and method 'onViewClicked'");
    target.llJiaoyu = Utils.castView(view, R.id.ll_jiaoyu, "field 'llJiaoyu'", LinearLayout.class);
    jiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huji, "field 'llHuji' and method 'onViewClicked'");
    target.llHuji = Utils.castView(view, R.id.ll_huji, "field 'llHuji'", LinearLayout.class);
    hujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zongzhi, "field 'llZongzhi' and method 'onViewClicked'");
    target.llZongzhi = Utils.castView(view, R.id.ll_zongzhi, "field 'llZongzhi'", LinearLayout.class);
    zongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wuzhuang, "field 'llWuzhuang' and method 'onViewClicked'");
    target.llWuzhuang = Utils.castView(view, R.id.ll_wuzhuang, "field 'llWuzhuang'", LinearLayout.class);
    wuzhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up only for their click; no activity field is set, so the
    // local reference is the only one this binding keeps.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_table, "method 'onViewClicked'");
    tvMyTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongzhan, "method 'onViewClicked'");
    tongzhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mzgz, "method 'onViewClicked'");
    mzgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the binding is released.
    target.smartRefresh = null;
    target.lvGuide = null;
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

    // Each listener captures target, so clearing it breaks the path from the live views back to
    // the activity.
    minzhengView.setOnClickListener(null);
    minzhengView = null;
    weijiView.setOnClickListener(null);
    weijiView = null;
    canlianView.setOnClickListener(null);
    canlianView = null;
    jiuyeView.setOnClickListener(null);
    jiuyeView = null;
    yibaoView.setOnClickListener(null);
    yibaoView = null;
    shebaoView.setOnClickListener(null);
    shebaoView = null;
    jiaoyuView.setOnClickListener(null);
    jiaoyuView = null;
    hujiView.setOnClickListener(null);
    hujiView = null;
    zongzhiView.setOnClickListener(null);
    zongzhiView = null;
    wuzhuangView.setOnClickListener(null);
    wuzhuangView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvMyTableView.setOnClickListener(null);
    tvMyTableView = null;
    tongzhanView.setOnClickListener(null);
    tongzhanView = null;
    mzgzView.setOnClickListener(null);
    mzgzView = null;
  }
}
