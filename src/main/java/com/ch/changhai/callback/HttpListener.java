package com.ch.changhai.callback;

/**
 * Receives the answer of a request made through C2BHttpRequest: the body text (null when the
 * request failed) and the request code the caller gave.
 */
public interface HttpListener {
    void OnResponse(String result, int requestCode);
}
