package com.ch.changhai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.changhai.R;

/**
 * A dialog with a title, a text box (and a picture grid, R.id.gd_add, hidden until a caller shows
 * it), and sure / cancel buttons whose clicks the caller sets.
 */
public class RxDialogEditSureCancel extends Dialog {

    private final TextView title;
    private final EditText editText;
    private final TextView sure;
    private final TextView cancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_dialog_edit_sure_cancel);
        title = (TextView) findViewById(R.id.tv_title);
        editText = (EditText) findViewById(R.id.editText);
        sure = (TextView) findViewById(R.id.core_edit_sure);
        cancel = (TextView) findViewById(R.id.core_edit_cancel);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSure(String text) {
        sure.setText(text);
    }

    public TextView getSureView() {
        return sure;
    }

    public TextView getCancelView() {
        return cancel;
    }
}
