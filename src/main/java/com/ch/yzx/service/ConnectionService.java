package com.ch.yzx.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ch.changhai.util.PrefrenceUtils;

/**
 * Keeps the intercom/IM connection of the signed-in user: it starts with the main screen and
 * takes the user's login token again on "YZXLOGIIN" (sent after a login or a house change). The
 * IM server itself is an outside service; here the connection is the token it would use.
 */
public class ConnectionService extends Service {

    /** The token the connection uses; empty while no house is bound. */
    public static String token = "";

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connect();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(loginReceiver, new IntentFilter("YZXLOGIIN"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connect();
        return START_STICKY;
    }

    private void connect() {
        token = PrefrenceUtils.getStringUser("LOGINTOKEN", this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
