// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: the kinds of IM message.
package com.yzxIM.data;

public enum MSGTYPE {
    MSG_DATA_TEXT
}
