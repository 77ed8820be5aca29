/*
 * Binds eight views of the charge hub list layout into the activity's fields and sends clicks on
 * the amount field, the full-charge box and the submit button to onViewClicked. The three
 * clickable views are also kept in private fields so unbind can remove their listeners after
 * nulling the activity's fields; unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeHubListActivity_ViewBinding implements Unbinder {
  private ChargeHubListActivity target;

  private View etMoneyView;
  private View cbFullView;
  private View tvCommitView;

  @UiThread
  public ChargeHubListActivity_ViewBinding(ChargeHubListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubListActivity_ViewBinding(final ChargeHubListActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.tvChargeHubNo = Utils.findRequiredViewAsType(source, R.id.tv_charge_hub_no, "field 'tvChargeHubNo'", TextView.class);
    target.lvChargeGun = Utils.findRequiredViewAsType(source, R.id.lv_charge_gun, "field 'lvChargeGun'", ListView.class);
    // Views that need both a field and a click are looked up once as plain views and then cast;
    // castView fails if the view is not of the declared class.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_full, "field 'cbFull' and method 'onViewClicked'");
    target.cbFull = Utils.castView(view, R.id.cb_full, "field 'cbFull'", CheckBox.class);
    cbFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYC = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    // The local copy lets this.target be cleared first, which marks the binding as used, while the
    // activity's fields are still nulled through it.
    ChargeHubListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.tvChargeHubNo = null;
    target.lvChargeGun = null;
    target.etMoney = null;
    target.cbFull = null;
    target.tvYC = null;
    target.tvCommit = null;

    // Removing the listeners drops the references from the views back to the activity that the
    // anonymous listeners hold.
    etMoneyView.setOnClickListener(null);
    etMoneyView = null;
    cbFullView.setOnClickListener(null);
    cbFullView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
