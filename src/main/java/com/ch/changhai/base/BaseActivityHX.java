package com.ch.changhai.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Base of the screens that set up their own layout (device, address screens): kept in the list of
 * open screens, with small helpers to open a screen and show a message.
 */
public class BaseActivityHX extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Opens the screen of the given class. */
    protected void setClass(Context packageContext, Class<?> cls) {
        startActivity(new Intent(packageContext, cls));
    }

    /** Shows a message; callable from the main thread. */
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void DisplayToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
