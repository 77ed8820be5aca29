// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: sends IM messages through
// the UCS server, which relays them to the indoor unit. While connected (see UCSService) sendmessage
// marks a message sent, else failed, and tells the listener on the main thread; no indoor unit is
// here, so nothing answers.
package com.yzxIM;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yzx.api.UCSService;
import com.yzxIM.data.db.ChatMessage;
import com.yzxIM.listener.MessageListener;

public class IMManager {
    private static IMManager instance;
    private MessageListener listener;

    private IMManager() {
    }

    public static synchronized IMManager getInstance(Context context) {
        if (instance == null) instance = new IMManager();
        return instance;
    }

    public void setSendMsgListener(MessageListener listener) {
        this.listener = listener;
    }

    public boolean sendmessage(final ChatMessage message) {
        final boolean sent = UCSService.isConnected();
        message.setSendStatus(sent ? ChatMessage.SEND_STATUS_SUCCESS : ChatMessage.SEND_STATUS_FAIL);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSendMsgRespone(message);
            }
        });
        return sent;
    }
}
