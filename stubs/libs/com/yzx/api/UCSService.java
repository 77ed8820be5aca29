// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: the connection to the UCS
// server that relays to the indoor unit. It is up once the app has logged in with a token
// (com.yzxtcp.UCSManager.connect).
package com.yzx.api;

import com.yzxtcp.UCSManager;

public class UCSService {
    public static boolean isConnected() {
        return UCSManager.isConnected();
    }
}
