/*
 * Fills the company row holder's name text and rating bar from an inflated row by id, and clears
 * them on unbind. A second unbind throws, because the holder reference is nulled first.
 */
package com.ch.changhai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.ratingbar.BaseRatingBar;

public class JZFWEvaluationCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JZFWEvaluationCompanyAdapter.ViewHolder target;

  @UiThread
  public JZFWEvaluationCompanyAdapter$ViewHolder_ViewBinding(JZFWEvaluationCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception that names the field.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rbZHServer = Utils.findRequiredViewAsType(source, R.id.rb_zh_server, "field 'rbZHServer'", BaseRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JZFWEvaluationCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.rbZHServer = null;
  }
}
