// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: starts the SDK. There is no
// UCS server here, so it never connects (com.yzx.api.UCSService.isConnected() stays false).
package com.yzxtcp;

import android.content.Context;

public class UCSManager {
    public static void init(Context context) {
    }
}
