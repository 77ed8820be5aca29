// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: why a login or a call ended
// as it did (getReason() 0: it went through).
package com.yzxtcp.data;

public class UcsReason {
    public static final int OK = 0;
    public static final int FAILED = 1;

    private final int reason;

    public UcsReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
