/*
 * Connects NickNameActivity's annotated fields to views in the given root by id and routes clicks
 * on the back icon and the save text to its onViewClicked. Lookups use the required-view helpers,
 * so a missing id or a wrong view type fails during construction. unbind clears the fields and
 * both click listeners and can run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.ClearEditText;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View regisBackView;

  private View tvSaveView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // The window's decor view is used as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on save does not send
    // the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSintrue = Utils.findRequiredViewAsType(source, R.id.et_sintrue, "field 'etSintrue'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.regisBack = null;
    target.tvSave = null;
    target.etSintrue = null;
    target.tvName = null;

    // The two views are kept in fields only so their listeners can be removed here.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
