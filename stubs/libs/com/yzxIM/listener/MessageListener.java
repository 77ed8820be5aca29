// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: told of sent and received IM messages.
package com.yzxIM.listener;

import com.yzxIM.data.db.ChatMessage;

import java.util.List;

public interface MessageListener {
    void onSendMsgRespone(ChatMessage chatMessage);

    void onReceiveMessage(List<ChatMessage> messageList);

    void onDownloadAttachedProgress(String msgId, String attachFileURL, int status, int progress);
}
