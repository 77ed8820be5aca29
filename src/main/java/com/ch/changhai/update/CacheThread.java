package com.ch.changhai.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Works out the size of the app's caches off the main thread, after clearing them when asked, and
 * tells the handler: message {@link #MSG_SIZE} with the size in bytes (a Long) as obj.
 */
public class CacheThread extends Thread {

    public static final int MSG_SIZE = 101;

    private final Context context;
    private final Handler handler;
    private final boolean clear;

    public CacheThread(Context context, Handler handler, boolean clear) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
        this.clear = clear;
    }

    @Override
    public void run() {
        if (clear) {
            DataCleanManager.clearAllCache(context);
        }
        Message msg = handler.obtainMessage(MSG_SIZE, DataCleanManager.getTotalCacheSize(context));
        handler.sendMessage(msg);
    }
}
