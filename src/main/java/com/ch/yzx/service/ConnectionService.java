package com.ch.yzx.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.ch.changhai.util.PrefrenceUtils;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;

/**
 * Keeps the intercom/IM connection of the signed-in user: it starts with the main screen and
 * logs in to the IM server (yzx) with the user's login token again on "YZXLOGIIN" (sent after a
 * login or a house change).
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

    private final ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onLogin(UcsReason reason) {
            Log.i("ConnectionService", "intercom login: " + (reason.getReason() == 0 ? "connected" : "refused"));
        }
    };

    private void connect() {
        token = PrefrenceUtils.getStringUser("LOGINTOKEN", this);
        UCSManager.connect(token, loginListener);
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
