// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: voice and video calls over
// the UCS server. While connected, a dialled call rings (onAlerting) until the app hangs it up
// (onHangUp); nobody here answers it. Without the connection the dial fails (onDialFailed). The
// listener hears each on the main thread.
package com.yzx.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yzxtcp.data.UcsReason;

public class UCSCall {
    public interface CallStateListener {
        void onAlerting(String callId);

        void onDialFailed(String callId, UcsReason reason);

        void onHangUp(String callId, UcsReason reason);
    }

    private static CallStateListener listener;
    private static String current;
    private static int calls;

    public static void setCallStateListener(CallStateListener listener) {
        UCSCall.listener = listener;
    }

    /** Calls calledId; the answer is the call's id. */
    public static String dial(Context context, String calledId) {
        final String callId = "call" + (++calls);
        final boolean connected = UCSService.isConnected();
        if (connected) current = callId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (connected) {
                    listener.onAlerting(callId);
                } else {
                    listener.onDialFailed(callId, new UcsReason(UcsReason.FAILED));
                }
            }
        });
        return callId;
    }

    public static void hangUp(final String callId) {
        if (callId == null || !callId.equals(current)) return;
        current = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onHangUp(callId, new UcsReason(UcsReason.OK));
            }
        });
    }
}
