/*
 * Binds the six view fields of ZhiYZFWOrgDetailActivity from a root view and sets them back to
 * null on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * Utils.findRequiredViewAsType throws when an id is absent or its view has the wrong type, so a
 * layout change surfaces at bind time. Calling unbind a second time throws, because the first call
 * clears target.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class ZhiYZFWOrgDetailActivity_ViewBinding implements Unbinder {
  private ZhiYZFWOrgDetailActivity target;

  @UiThread
  public ZhiYZFWOrgDetailActivity_ViewBinding(ZhiYZFWOrgDetailActivity target) {
    // The decor view holds the whole content layout, so every bound id is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWOrgDetailActivity_ViewBinding(ZhiYZFWOrgDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiYZFWOrgDetailActivity target = this.target;
    // target doubles as the "still bound" flag; clearing it on the next line makes a repeated
    // unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvContent = null;
  }
}
