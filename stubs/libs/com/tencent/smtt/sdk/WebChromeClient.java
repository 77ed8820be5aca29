// Stand-in for the Tencent X5 browser's com.tencent.smtt.sdk.WebChromeClient (not served by Maven Central):
// told of a page's loading progress by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
