package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
    public void showToast(String messages) {
        Looper.prepare();
        Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

    @Override
    public void DisplayToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
