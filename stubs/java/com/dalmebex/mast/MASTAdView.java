/*
 * Stand-in for the MAST/MRAID rich-media ad SDK, which no registry here serves: only the members the
 * app calls. MASTAdView shows the ad page of renderRichMediaFromUrl in a plain web view; the page
 * closes the ad through window.mast.close() and opens a link through window.mast.open(url) (or by
 * following it), which goes to the UrlOpenListener. The view tells the page of the player's clicks
 * and pauses by the window events "mastclick" (detail.canTrack), "mastpause" and "mastresume".
 */
package com.dalmebex.mast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dalmebex.mast.mraid.NativeWebView;

/** A view that shows one rich-media ad page and tells its listeners how it goes. */
public class MASTAdView extends FrameLayout {

    /** Level of a log message the view reports to its LogListener. */
    public enum LogLevel {
        Error,
        Debug
    }

    private final NativeWebView webView;
    private MASTAdViewDelegate.RequestListener requestListener;
    private MASTAdViewDelegate.LogListener logListener;
    private MASTAdViewDelegate.RichMediaListener richMediaListener;
    private OnMraidViewEventsListener onMraidViewEventsListener;
    private UrlOpenListener urlOpenListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MASTAdView(Context context) {
        super(context);
        webView = new NativeWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "mast");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                log("load " + url, LogLevel.Debug);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                UrlOpenListener listener = urlOpenListener;
                if (listener == null || request == null || !request.isForMainFrame()) return false;
                listener.onUrlOpening(String.valueOf(request.getUrl()));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MASTAdViewDelegate.RequestListener received = requestListener;
                if (received != null) received.onReceivedAd();
                MASTAdViewDelegate.RichMediaListener listener = richMediaListener;
                if (listener != null) listener.onLoaded(webView);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request != null && !request.isForMainFrame()) return;
                String message = error != null ? String.valueOf(error.getDescription()) : "load error";
                log(message, LogLevel.Error);
                MASTAdViewDelegate.RequestListener listener = requestListener;
                if (listener != null) listener.onFailedToReceiveAd(new Exception(message));
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The web view the ad page is shown in. */
    public NativeWebView getWebView() {
        return webView;
    }

    /** Loads the ad page at url. */
    public void renderRichMediaFromUrl(String url) {
        webView.loadUrl(url);
    }

    public void setRequestListener(MASTAdViewDelegate.RequestListener listener) {
        requestListener = listener;
    }

    public void setLogListener(MASTAdViewDelegate.LogListener listener) {
        logListener = listener;
    }

    public void setRichMediaListener(MASTAdViewDelegate.RichMediaListener listener) {
        richMediaListener = listener;
    }

    public MASTAdViewDelegate.RichMediaListener getRichMediaListener() {
        return richMediaListener;
    }

    public void setOnMraidViewEventsListener(OnMraidViewEventsListener listener) {
        onMraidViewEventsListener = listener;
    }

    public void setUrlOpenListener(UrlOpenListener listener) {
        urlOpenListener = listener;
    }

    /** Tells the page of a click on the ad; canTrack says whether the page may count it. */
    public void submitClick(boolean canTrack) {
        dispatchToPage("mastclick", "{canTrack:" + canTrack + "}");
    }

    /** Tells the page that the ad is paused or playing again. */
    public void setPaused(boolean paused) {
        dispatchToPage(paused ? "mastpause" : "mastresume", "{}");
    }

    private void dispatchToPage(String event, String detail) {
        webView.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('" + event + "',{detail:" + detail + "}));", null);
    }

    private void log(String message, LogLevel level) {
        MASTAdViewDelegate.LogListener listener = logListener;
        if (listener != null) listener.onLogEvent(message, level);
    }

    /** What the ad page calls: close() ends the ad, error() reports a script error. */
    private final class Bridge {
        @JavascriptInterface
        public void close() {
            post(() -> {
                MASTAdViewDelegate.RichMediaListener listener = richMediaListener;
                if (listener != null) listener.onClose();
            });
        }

        @JavascriptInterface
        public void open(String url) {
            post(() -> {
                UrlOpenListener listener = urlOpenListener;
                if (listener != null && url != null) listener.onUrlOpening(url);
            });
        }

        @JavascriptInterface
        public void error() {
            post(() -> {
                OnMraidViewEventsListener listener = onMraidViewEventsListener;
                if (listener != null) listener.onJsError();
            });
        }
    }
}
