package com.ch.changhai.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;

/**
 * A confirm dialog: a question, Cancel and OK. OK closes it and calls
 * onCheckedChanged.getChoiceData with the position set by setPosition (the list row asked about).
 * The type picks the question for the delete prompts that don't set one (3 a house, 7 an indoor
 * unit, 8 a form, 9 a message); -1 leaves it to setTitle.
 */
public class CommonHintDialog extends Dialog {

    public interface onCheckedChanged {
        void getChoiceData(int position);
    }

    private final TextView tvTitle;
    private final TextView tvSure;
    private int position = -1;
    private onCheckedChanged onCheckedChanged;

    public CommonHintDialog(Context context, int theme, int type) {
        super(context, theme);
        setContentView(R.layout.views_common_hint_dialog);
        tvTitle = (TextView) findViewById(R.id.views_hint_title);
        tvSure = (TextView) findViewById(R.id.views_hint_sure);
        tvTitle.setText(defaultQuestion(type));
        findViewById(R.id.views_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCheckedChanged != null) {
                    onCheckedChanged.getChoiceData(position);
                }
            }
        });
    }

    private static String defaultQuestion(int type) {
        switch (type) {
            case 3:
                return "确定删除该房屋吗？";
            case 7:
                return "确定删除该室内机吗？";
            case 8:
                return "确定删除该表格吗？";
            case 9:
                return "确定删除该留言吗？";
            default:
                return "";
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnCheckedChanged(onCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    /** The OK button, for callers that relabel it. */
    public TextView getSure() {
        return tvSure;
    }
}
