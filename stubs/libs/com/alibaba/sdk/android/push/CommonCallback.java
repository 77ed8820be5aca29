// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push, not served by Maven Central): told
// whether a call to the push service (e.g. CloudPushService.addAlias) succeeded.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
