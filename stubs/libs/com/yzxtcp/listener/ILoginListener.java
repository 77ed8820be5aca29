// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: told when a login ends.
package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

public interface ILoginListener {
    void onLogin(UcsReason ucsReason);
}
