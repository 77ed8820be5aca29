// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push, not served by Maven Central): the push service
// handle. There is no push channel here, so nothing is ever pushed.
package com.alibaba.sdk.android.push;

public class CloudPushService {

    /** Binds an alias (the user) to this device; with no push channel here it always fails. */
    public void addAlias(String alias, CommonCallback callback) {
        if (callback != null) callback.onFailed("NO_CHANNEL", "no push channel");
    }
}
