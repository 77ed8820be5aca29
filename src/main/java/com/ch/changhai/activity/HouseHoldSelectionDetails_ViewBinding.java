/*
 * Binds the six views of HouseHoldSelectionDetails, including the banner and web view, by id into
 * its fields and sets them back to null in unbind. The one-argument constructor searches the
 * window's decor view, so it needs the content view to be set first. A missing or wrongly typed
 * view makes findRequiredViewAsType fail with the quoted field description.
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
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class HouseHoldSelectionDetails_ViewBinding implements Unbinder {
  private HouseHoldSelectionDetails target;

  @UiThread
  public HouseHoldSelectionDetails_ViewBinding(HouseHoldSelectionDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldSelectionDetails_ViewBinding(HouseHoldSelectionDetails target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldSelectionDetails target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tvName = null;
    target.tvDescription = null;
    target.webView = null;
    target.tvPrice = null;
  }
}
