// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push, not served by Maven Central): hands out the one
// CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
