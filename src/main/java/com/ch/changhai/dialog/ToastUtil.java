package com.ch.changhai.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen. One toast at a time: a new message replaces the
 * one still showing.
 */
public class ToastUtil {

    private static Toast toast;

    private ToastUtil() {
    }

    /** Shows the message for the given Toast duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void show(Context context, CharSequence message, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Shows the message briefly. */
    public static void showMessage(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** Shows the message and takes it away after the given number of milliseconds. */
    public static void showMessage1(Context context, CharSequence message, int millis) {
        show(context, message, Toast.LENGTH_SHORT);
        final Toast shown = toast;
        if (shown != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    shown.cancel();
                }
            }, millis);
        }
    }
}
