/*
 * Runs on the UI thread after a failed upload: it closes the loading dialog, then shows a fixed
 * connection message for a ConnectException or the exception text for any other failure.
 */
package com.ch.changhai.activity;

import android.widget.Toast;

import com.ch.changhai.util.Util;

import java.io.IOException;
import java.net.ConnectException;

class SubmitFailureRunnable implements Runnable {
    final SubmitUploadCallback callback;
    final IOException e;

    SubmitFailureRunnable(SubmitUploadCallback callback, IOException e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        Util.dismissLoadDialog();
        if (e instanceof ConnectException) {
            Toast.makeText(callback.uploadThread.activity, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(callback.uploadThread.activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
