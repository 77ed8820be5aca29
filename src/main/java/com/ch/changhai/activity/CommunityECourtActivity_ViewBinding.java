/*
 * Binds the four menu rows of CommunityECourtActivity and gives each a debouncing click listener
 * that forwards to onViewClicked. Each row is kept in a field so that unbind can remove its
 * listener. The constructors run on the UI thread, and unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CommunityECourtActivity_ViewBinding implements Unbinder {
  private CommunityECourtActivity target;

  /**
   * These fields hold the clickable rows so unbind can detach the listeners set below.
   */
  private View view2131297138;

  private View view2131297129;

  private View view2131297130;

  private View view2131297137;

  @UiThread
  public CommunityECourtActivity_ViewBinding(CommunityECourtActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityECourtActivity_ViewBinding(final CommunityECourtActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same View reference can be both stored in the
    // target field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_legal_public, "field 'llLegalPublic' and method 'onViewClicked'");
    target.llLegalPublic = Utils.castView(view, R.id.ll_legal_public, "field 'llLegalPublic'", LinearLayout.class);
    view2131297138 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one just handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judge_disabuse, "field 'llJudgeDisabuse' and method 'onViewClicked'");
    target.llJudgeDisabuse = Utils.castView(view, R.id.ll_judge_disabuse, "field 'llJudgeDisabuse'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judge_online, "field 'llJudgeOnline' and method 'onViewClicked'");
    target.llJudgeOnline = Utils.castView(view, R.id.ll_judge_online, "field 'llJudgeOnline'", LinearLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_aid, "field 'llLegalAid' and method 'onViewClicked'");
    target.llLegalAid = Utils.castView(view, R.id.ll_legal_aid, "field 'llLegalAid'", LinearLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityECourtActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLegalPublic = null;
    target.llJudgeDisabuse = null;
    target.llJudgeOnline = null;
    target.llLegalAid = null;

    // Detaching each listener drops its reference to the activity; the field is then nulled so the
    // view can be released too.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
  }
}
