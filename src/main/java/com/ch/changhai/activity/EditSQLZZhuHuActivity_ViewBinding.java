/*
 * Connects the activity's annotated fields and its click handler to the layout. The constructor
 * looks up each required view by id and stores it into the target's fields. It also gives six
 * clickable views a debouncing listener that forwards to onViewClicked, where the view id picks
 * the action. unbind reverses all of this and may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class EditSQLZZhuHuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also guards against a second unbind.
   */
  private EditSQLZZhuHuActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297606;

  private View view2131298433;

  private View view2131297615;

  private View view2131297796;

  private View view2131296755;

  private View view2131297797;

  @UiThread
  public EditSQLZZhuHuActivity_ViewBinding(EditSQLZZhuHuActivity target) {
    // Searches the window decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSQLZZhuHuActivity_ViewBinding(final EditSQLZZhuHuActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etHuJiAddress = Utils.findRequiredViewAsType(source, R.id.et_huji_address, "field 'etHuJiAddress'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.rgHuJi = Utils.findRequiredViewAsType(source, R.id.rg_huji, "field 'rgHuJi'", RadioGroup.class);
    // The same local is reused for each clickable view; the debouncing listener drops a repeat
    // click that arrives before the first one is handled.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_scan, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_type, "method 'onViewClicked'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenfen, "method 'onViewClicked'");
    view2131297797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131298433 = view;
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
    EditSQLZZhuHuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.tvCardType = null;
    target.etIdcard = null;
    target.tvSex = null;
    target.etHuJiAddress = null;
    target.etContactPhone = null;
    target.tvShenfen = null;
    target.rgHuJi = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297797.setOnClickListener(null);
    view2131297797 = null;
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
  }
}
