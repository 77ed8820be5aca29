// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push, not served by Maven Central): a pushed message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
