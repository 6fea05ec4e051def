/*
 * A script error callback that accepts the message and does nothing with it.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

public final class ErrorsInterface {

    @JavascriptInterface
    public void onError(String error) {
    }

}
