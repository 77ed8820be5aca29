/*
 * Moves OkHttp's outcome, delivered off the main thread, onto the activity's UI thread: failures
 * go to SubmitFailureRunnable and replies to SubmitResponseRunnable.
 */
package com.ch.changhai.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SubmitUploadCallback implements Callback {
    final SubmitUploadThread uploadThread;

    SubmitUploadCallback(SubmitUploadThread uploadThread) {
        this.uploadThread = uploadThread;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        uploadThread.activity.runOnUiThread(new SubmitFailureRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // The body is read here, off the UI thread, because string() does blocking I/O and
        // consumes the body.
        final String bodyStr = response.body().string();
        final boolean ok = response.isSuccessful();
        uploadThread.activity.runOnUiThread(new SubmitResponseRunnable(this, ok, bodyStr));
    }
}
