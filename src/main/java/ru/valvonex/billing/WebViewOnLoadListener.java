/*
 * Load callbacks, on the main thread, that a WebViewWrapper client sends for its target URL.
 */
package ru.valvonex.billing;

import androidx.annotation.MainThread;

public interface WebViewOnLoadListener {
    @MainThread
    void onLoadFinished(final String url);
    @MainThread
    void onLoadStarted(final String url);
    @MainThread
    void onLoadError(final String url, final int errorCode, final String description);
}
