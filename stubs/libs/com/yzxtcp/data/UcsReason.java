// Stand-in for the yzx (UCS) IM and voice SDK, not served by Maven Central: why a login ended as it did.
package com.yzxtcp.data;

public class UcsReason {
}
