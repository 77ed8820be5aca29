/*
 * Handles an upload reply on the UI thread after closing the loading dialog. A successful HTTP
 * body is parsed as BaseModel: code "101" sets CircleFragment.isRefresh, finishes the activity and
 * shows the server message, while any other code only shows the message. A body that does not
 * parse shows nothing. A non-success HTTP status shows the raw body.
 */
package com.ch.changhai.activity;

import android.widget.Toast;

import com.ch.changhai.fragment.CircleFragment;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;

class SubmitResponseRunnable implements Runnable {
    final SubmitUploadCallback callback;
    final boolean ok;
    final String bodyStr;

    SubmitResponseRunnable(SubmitUploadCallback callback, boolean ok, String bodyStr) {
        this.callback = callback;
        this.ok = ok;
        this.bodyStr = bodyStr;
    }

    @Override
    public void run() {
        Util.dismissLoadDialog();
        if (ok) {
            BaseModel model = DataPaser.json2Bean(bodyStr, BaseModel.class);
            if (model!=null){
                if ("101".equals(model.getCode())) {
                    CircleFragment.isRefresh = true;
                    callback.uploadThread.activity.finish();
                    Toast.makeText(callback.uploadThread.activity, model.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(callback.uploadThread.activity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(callback.uploadThread.activity, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
        }
    }
}
