/*
 * Adds helpers to BaseActivityHX: starting an activity by class, plus two short toast variants.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ch.changhai.base.BaseActivityHX;

public class MBaseActivity extends BaseActivityHX {
    @Override
    protected void setClass(Context packageContext, Class<?> cls) {
        Intent i = new Intent();
        i.setClass(packageContext, cls);
        startActivity(i);
    }

    protected void openActivity(Class<?> cls) {
        setClass(this, cls);
    }

    @Override
    public void showToast(final String messages) {
        // Posts to the UI thread and uses the application context, so it can be called from
        // background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void DisplayToast(String message) {
        // Uses the activity context directly, so callers must already be on the UI thread.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
