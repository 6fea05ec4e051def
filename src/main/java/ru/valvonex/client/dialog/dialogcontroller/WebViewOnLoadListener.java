/*
 * Receives start, finish and error callbacks for a wrapper's target URL.
 */
package ru.valvonex.client.dialog.dialogcontroller;

public interface WebViewOnLoadListener {

    void onLoadStarted();

    void onLoadFinished();

    void onLoadError(String description);
}
