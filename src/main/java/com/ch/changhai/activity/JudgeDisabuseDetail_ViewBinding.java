/*
 * Looks up the nineteen views of the JudgeDisabuseDetail layout under a source root and assigns
 * each one to the matching activity field. unbind sets every one of them back to null. No
 * listeners are attached here. The binding's only state is the target reference, which unbind
 * clears first so that a repeated call is detected.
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
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.widget.photoview.CircleImageView;

public class JudgeDisabuseDetail_ViewBinding implements Unbinder {
    private JudgeDisabuseDetail target;

    @UiThread
    public JudgeDisabuseDetail_ViewBinding(JudgeDisabuseDetail target) {
        // Because the decor view is the root, the activity's content view must be set before this
        // runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JudgeDisabuseDetail_ViewBinding(JudgeDisabuseDetail target, View source) {
        this.target = target;

        // Each findRequiredViewAsType checks that the id exists and that the view is of the given
        // class. The quoted field name is used only in the error message.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // The two MyGridView fields and the MyListView field use the app's own view classes, so
        // their layout ids must point to views of those classes.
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
        // The field btnSend is bound to the id btnSendComment. A rename on either side must keep
        // this pairing.
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSend'", Button.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        // line is kept as a plain View with no cast, so any view type at that id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgeDisabuseDetail target = this.target;
        // A null target means unbind already ran. Throwing makes a double unbind visible instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvName = null;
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
    }
}
