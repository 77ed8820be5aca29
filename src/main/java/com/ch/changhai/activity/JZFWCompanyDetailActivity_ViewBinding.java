/*
 * Binds the company detail screen's views into the fields of JZFWCompanyDetailActivity and clears
 * them again. The one-argument constructor uses the window's decor view as the root and passes it
 * to the two-argument constructor. That constructor looks up each view by id and casts it to the
 * field's type, and Butter Knife's Utils throws if a view is missing or has the wrong type. unbind
 * nulls every bound field and the stored target, so each binding can be unbound only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class JZFWCompanyDetailActivity_ViewBinding implements Unbinder {
  private JZFWCompanyDetailActivity target;

  @UiThread
  public JZFWCompanyDetailActivity_ViewBinding(JZFWCompanyDetailActivity target) {
    // The decor view is the root of the whole window, so views are looked up across the activity's
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWCompanyDetailActivity_ViewBinding(JZFWCompanyDetailActivity target, View source) {
    this.target = target;

    // Each string names the field and is used in the exception message if the id is not found or
    // the view cannot be cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", BaseRatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    // The field uses the Tencent X5 WebView class, so the layout must declare that view type under
    // this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JZFWCompanyDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds a reference to the
    // activity.
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tvCompanyName = null;
    target.rbCompany = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvJoinTime = null;
    target.tvBusinessScope = null;
    target.webView = null;
  }
}
