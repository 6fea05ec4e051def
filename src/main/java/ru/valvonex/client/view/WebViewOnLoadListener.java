/*
 * Package-private callbacks for reporting the state of a web page load: started, finished or
 * failed.
 */
package ru.valvonex.client.view;

interface WebViewOnLoadListener {
    void onLoadStarted();
    void onLoadFinished();
    void onLoadError();
}
