/*
 * Connects a HouseServiceFragment to its layout. For each of seven entries, the constructor looks
 * up the view, casts it into the fragment's field and remembers it. It then attaches a click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * detaching every listener. The constructor must run before any click can reach the fragment, and
 * unbind may run only once.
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

public class HouseServiceFragment_ViewBinding implements Unbinder {
  private HouseServiceFragment target;

  /**
   * Each of these seven fields holds one bound entry view so unbind can detach the listener
   * attached to it. They are set in the constructor and nulled in unbind.
   */
  private View view2131297036;

  private View view2131297038;

  private View view2131297123;

  private View view2131297100;

  private View view2131297133;

  private View view2131297135;

  private View view2131297207;

  @UiThread
  public HouseServiceFragment_ViewBinding(final HouseServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the found view is not a
    // LinearLayout; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_baojie, "field 'llBaojie' and method 'onViewClicked'");
    target.llBaojie = Utils.castView(view, R.id.ll_baojie, "field 'llBaojie'", LinearLayout.class);
    view2131297036 = view;
    // All seven listeners forward to the same onViewClicked, which tells the entries apart by view
    // id. The debouncing base class ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baomu, "field 'llBaomu' and method 'onViewClicked'");
    target.llBaomu = Utils.castView(view, R.id.ll_baomu, "field 'llBaomu'", LinearLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiadian, "field 'llJiadian' and method 'onViewClicked'");
    target.llJiadian = Utils.castView(view, R.id.ll_jiadian, "field 'llJiadian'", LinearLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guandao, "field 'llGuandao' and method 'onViewClicked'");
    target.llGuandao = Utils.castView(view, R.id.ll_guandao, "field 'llGuandao'", LinearLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaisuo, "field 'llKaisuo' and method 'onViewClicked'");
    target.llKaisuo = Utils.castView(view, R.id.ll_kaisuo, "field 'llKaisuo'", LinearLayout.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuaidi, "field 'llKuaidi' and method 'onViewClicked'");
    target.llKuaidi = Utils.castView(view, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_songshui, "field 'llSongshui' and method 'onViewClicked'");
    target.llSongshui = Utils.castView(view, R.id.ll_songshui, "field 'llSongshui'", LinearLayout.class);
    view2131297207 = view;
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
    HouseServiceFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment no longer holds the views. Each listener is then
    // removed so the views no longer hold the fragment.
    target.llBaojie = null;
    target.llBaomu = null;
    target.llJiadian = null;
    target.llGuandao = null;
    target.llKaisuo = null;
    target.llKuaidi = null;
    target.llSongshui = null;

    // Each listener is removed before its field is cleared, because the field is the only
    // reference kept to that view here.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
  }
}
