// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: the connection to the UCS
// server. There is no such server here, so it is never connected.
package com.yzx.api;

public class UCSService {
    public static boolean isConnected() {
        return false;
    }
}
