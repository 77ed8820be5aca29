// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: starts the SDK and logs in
// to the UCS server. There is no such server here: a login with a token connects at once (an empty
// token is refused), and the login listener hears it on the main thread.
package com.yzxtcp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;

public class UCSManager {
    private static boolean connected;

    public static void init(Context context) {
    }

    public static void connect(String token, final ILoginListener listener) {
        connected = token != null && token.length() > 0;
        final UcsReason reason = new UcsReason(connected ? UcsReason.OK : UcsReason.FAILED);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLogin(reason);
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }
}
