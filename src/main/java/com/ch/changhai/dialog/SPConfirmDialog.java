/*
 * A confirm dialog built in steps. The Builder only records the message, the two button texts and
 * their listeners. create() makes a new dialog, fills in the message and passes each button to
 * bind, which hides a button whose text was never set. Each listener receives the dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE as which, so one listener can serve both
 * buttons.
 */
package com.ch.changhai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ch.changhai.R;

/** A question with a confirm and a cancel button, made with its {@link Builder}. */
public class SPConfirmDialog extends Dialog {

    /**
     * requestWindowFeature must come before setContentView or Android throws. After this
     * constructor the layout's views exist, so create() can look them up right away.
     */
    public SPConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_dialog_confirm);
    }

    /**
     * The setters return the builder so calls can be chained. A later call to the same setter
     * overwrites the earlier one, and each create() makes a fresh dialog from the current values.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** The dialog; a button with no listener just closes it. */
        public SPConfirmDialog create() {
            final SPConfirmDialog dialog = new SPConfirmDialog(context);
            ((TextView) dialog.findViewById(R.id.core_confirm_message)).setText(message);
            bind(dialog, (TextView) dialog.findViewById(R.id.core_confirm_positive), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) dialog.findViewById(R.id.core_confirm_negative), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            // With only one button left, the divider that separates the two would stand alone. If
            // neither text was set, both buttons and the divider are gone and only the message
            // remains.
            if (positiveText == null || negativeText == null) {
                dialog.findViewById(R.id.core_confirm_divider).setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * A listener replaces the default close instead of adding to it. A listener that should
         * also close the dialog must call dismiss() on the dialog it receives.
         */
        private static void bind(final SPConfirmDialog dialog, TextView button, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
