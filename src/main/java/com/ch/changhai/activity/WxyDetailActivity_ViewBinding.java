/*
 * Wires WxyDetailActivity to its layout: the constructor looks up each view by id under the source
 * view, casts it to the field's type and stores it in the activity. tv_sign_up is the only view
 * given a click listener, which passes taps through a debouncing listener to onViewClicked. unbind
 * clears every field and that listener, and throws if the bindings were already cleared.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.widget.photoview.CircleImageView;

public class WxyDetailActivity_ViewBinding implements Unbinder {
    private WxyDetailActivity target;

    private View view2131298462;

    @UiThread
    public WxyDetailActivity_ViewBinding(WxyDetailActivity target) {
        // Without an explicit source view the window's decor view is searched, so the content view
        // must already be in place, since each required view that cannot be found makes Utils
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxyDetailActivity_ViewBinding(final WxyDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description naming the field, which appears in the error when the
        // id is missing or the view has another type.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.gridViewNeighbor = Utils.findRequiredViewAsType(source, R.id.gridview_neighbor, "field 'gridViewNeighbor'", MyGridView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ckAgree, "field 'ckAgree'", CheckBox.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.relAgree = Utils.findRequiredViewAsType(source, R.id.relAgree, "field 'relAgree'", RelativeLayout.class);
        target.ivAgreeShow = Utils.findRequiredViewAsType(source, R.id.ivAgreeShow, "field 'ivAgreeShow'", ImageView.class);
        target.tvAgreeShow = Utils.findRequiredViewAsType(source, R.id.tvAgreeShow, "field 'tvAgreeShow'", TextView.class);
        target.gridViewLike = Utils.findRequiredViewAsType(source, R.id.gridview_like, "field 'gridViewLike'", MyGridView.class);
        target.lvComments = Utils.findRequiredViewAsType(source, R.id.lvComments, "field 'lvComments'", MyListView.class);
        target.relNeighbor = Utils.findRequiredViewAsType(source, R.id.rel_neighbor, "field 'relNeighbor'", RelativeLayout.class);
        target.relComment = Utils.findRequiredViewAsType(source, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSend'", Button.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        // line is stored as a plain View, so no type cast is checked for it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSignedUpNum = Utils.findRequiredViewAsType(source, R.id.tv_signed_up_num, "field 'tvSignedUpNum'", TextView.class);
        target.tvSignedUpNames = Utils.findRequiredViewAsType(source, R.id.tv_signed_up_names, "field 'tvSignedUpNames'", TextView.class);
        // tvSignUp is looked up once and serves both the field and the click listener, which is
        // why the description names both.
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
        target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        // Kept so unbind can detach the listener later.
        view2131298462 = view;
        // The debouncing listener ignores taps that arrive before it has re-enabled itself, so
        // rapid repeated taps run onViewClicked once.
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
        WxyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call hits the check above and throws
        // IllegalStateException.
        this.target = null;

        // Nulling every field drops the activity's references to the views after unbinding.
        target.imgHead = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.gridViewNeighbor = null;
        target.tvDate = null;
        target.tvDelete = null;
        target.ckAgree = null;
        target.ivComment = null;
        target.tvComment = null;
        target.relAgree = null;
        target.ivAgreeShow = null;
        target.tvAgreeShow = null;
        target.gridViewLike = null;
        target.lvComments = null;
        target.relNeighbor = null;
        target.relComment = null;
        target.btnSend = null;
        target.etComment = null;
        target.line = null;
        target.tvSignedUpNum = null;
        target.tvSignedUpNames = null;
        target.tvSignUp = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        view2131298462.setOnClickListener(null);
        view2131298462 = null;
    }
}
