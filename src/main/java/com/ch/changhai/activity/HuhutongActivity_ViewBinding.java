/*
 * Connects HuhutongActivity's fields to its layout views and sends their clicks to onViewClicked.
 * The constructor looks up each view by id and assigns it to the matching activity field. For the
 * delete key, the twelve keypad keys, the voice and video buttons and the help toggle, it also
 * attaches a click listener that calls onViewClicked. Those sixteen clickable views are kept in
 * private fields so unbind can later detach their listeners. unbind clears every bound field and
 * listener and works only once; a second call throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HuhutongActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is how unbind knows the bindings were
   * already cleared.
   */
  private HuhutongActivity target;

  /**
   * Each of these sixteen fields holds one clickable view so unbind can remove its listener. For
   * example, the delete key is stored in view2131296839 in the constructor.
   */
  private View view2131296839;

  private View view2131296851;

  private View view2131296861;

  private View view2131296864;

  private View view2131296885;

  private View view2131296905;

  private View view2131296909;

  private View view2131296930;

  private View view2131296939;

  private View view2131296941;

  private View view2131296947;

  private View view2131296954;

  private View view2131296965;

  private View view2131297690;

  private View view2131297691;

  private View view2131298529;

  @UiThread
  public HuhutongActivity_ViewBinding(HuhutongActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuhutongActivity_ViewBinding(final HuhutongActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so the layout
    // must contain every id bound here. etNumber gets a field but no listener; its input comes
    // from the keypad handler.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The view is found once, cast into the activity field and kept locally, so the same instance
    // also gets the listener and is released in unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296839 = view;
    // The debouncing listener filters rapid repeat clicks before doClick passes the view on.
    // onViewClicked then picks the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout rows are bound to fields only. They get no listener, so they need no entry in the
    // clickable-view fields.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onViewClicked'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onViewClicked'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "field 'ivSix' and method 'onViewClicked'");
    target.ivSix = Utils.castView(view, R.id.iv_six, "field 'ivSix'", ImageView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_seven, "field 'ivSeven' and method 'onViewClicked'");
    target.ivSeven = Utils.castView(view, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight, "field 'ivEight' and method 'onViewClicked'");
    target.ivEight = Utils.castView(view, R.id.iv_eight, "field 'ivEight'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "field 'ivNine' and method 'onViewClicked'");
    target.ivNine = Utils.castView(view, R.id.iv_nine, "field 'ivNine'", ImageView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onViewClicked'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zero, "field 'ivZero' and method 'onViewClicked'");
    target.ivZero = Utils.castView(view, R.id.iv_zero, "field 'ivZero'", ImageView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The jin key goes through the same handler as the digits; its character comes from its view
    // tag.
    view = Utils.findRequiredView(source, R.id.iv_jin, "field 'ivJin' and method 'onViewClicked'");
    target.ivJin = Utils.castView(view, R.id.iv_jin, "field 'ivJin'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    // Voice and video share one handler. onViewClicked turns their ids into call type 1 or 2.
    view = Utils.findRequiredView(source, R.id.rel_voice, "field 'relVoice' and method 'onViewClicked'");
    target.relVoice = Utils.castView(view, R.id.rel_voice, "field 'relVoice'", RelativeLayout.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_video, "field 'relVideo' and method 'onViewClicked'");
    target.relVideo = Utils.castView(view, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHelp has no listener of its own. It is shown and hidden by the tv_usehelp click handler.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_usehelp, "field 'tvUsehelp' and method 'onViewClicked'");
    target.tvUsehelp = Utils.castView(view, R.id.tv_usehelp, "field 'tvUsehelp'", TextView.class);
    view2131298529 = view;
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
    // Reads target into a local and nulls the field before any clearing, so a repeated unbind hits
    // the exception instead of running again.
    HuhutongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding view references after unbind.
    target.etNumber = null;
    target.ivDelete = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.llOne = null;
    target.ivFour = null;
    target.ivFive = null;
    target.ivSix = null;
    target.llTwo = null;
    target.ivSeven = null;
    target.ivEight = null;
    target.ivNine = null;
    target.llThree = null;
    target.ivStar = null;
    target.ivZero = null;
    target.ivJin = null;
    target.llFour = null;
    target.relVoice = null;
    target.relVideo = null;
    target.tvHelp = null;
    target.tvUsehelp = null;

    // Each listener is removed before its field is nulled, so the views can no longer call
    // onViewClicked on the activity.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
  }
}
