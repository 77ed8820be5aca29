// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: a message to one peer.
package com.yzxIM.data.db;

public class SingleChat extends ChatMessage {
}
