// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: one IM message.
package com.yzxIM.data.db;

import com.yzxIM.data.MSGTYPE;

public class ChatMessage {
    /** getSendStatus(): being sent, sent, or failed. */
    public static final int SEND_STATUS_SENDING = 1;
    public static final int SEND_STATUS_SUCCESS = 2;
    public static final int SEND_STATUS_FAIL = 3;

    private MSGTYPE msgType;
    private String content;
    private String targetId;
    private boolean fromMyself;
    private int sendStatus = SEND_STATUS_SENDING;

    public MSGTYPE getMsgType() {
        return msgType;
    }

    public void setMsgType(MSGTYPE msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setFromMyself(boolean fromMyself) {
        this.fromMyself = fromMyself;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
}
