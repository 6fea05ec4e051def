/*
 * Stand-in for the MAST/MRAID rich-media ad SDK, which no registry here serves: only the members the
 * app calls. MASTAdView shows the ad page of renderRichMediaFromUrl in a plain web view; the page
 * closes the ad through window.mast.close() and opens a link through window.mast.open(url) (or by
 * following it), which goes to the UrlOpenListener. The view tells the page of the player's clicks
 * and pauses by the window events "mastclick" (detail.canTrack), "mastpause" and "mastresume".
 * A VPAID page reports to the VpaidCallback through window.mast.vpaidStarted(args),
 * window.mast.vpaidEvent(name), and answers the app's mraid.requestAdDuration() and
 * mraid.requestAdRemainingTime() by window.mast.adDuration(ms) and window.mast.adRemainingTime(ms).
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

    /** Told of a VPAID ad's start, its events, and its answers to the duration and time requests. */
    public interface VpaidCallback {
        void onStarted(String eventArgs);

        void onAdRemainingTime(long time);

        void onAdDuration(long duration);

        void vpaidCallback(String eventName);
    }

    private NativeWebView webView;
    private MASTAdViewDelegate.RequestListener requestListener;
    private MASTAdViewDelegate.LogListener logListener;
    private MASTAdViewDelegate.RichMediaListener richMediaListener;
    public OnMraidViewEventsListener mOnMraidViewEventsListener;
    public VpaidCallback mVpaidCallback;
    private UrlOpenListener urlOpenListener;

    public MASTAdView(Context context) {
        super(context);
        setWebView(new NativeWebView(context));
    }

    /** The web view the ad page is shown in (null once the owner has dropped it). */
    public NativeWebView getWebView() {
        return webView;
    }

    /** Shows ad pages in view instead of the current web view, which leaves the layout; null leaves none. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setWebView(NativeWebView view) {
        if (webView != null && webView.getParent() == this) removeView(webView);
        webView = view;
        if (view == null) return;
        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new Bridge(), "mast");
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView page, String url, Bitmap favicon) {
                log("load " + url, LogLevel.Debug);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView page, WebResourceRequest request) {
                UrlOpenListener listener = urlOpenListener;
                if (listener == null || request == null || !request.isForMainFrame()) return false;
                listener.onUrlOpening(String.valueOf(request.getUrl()));
                return true;
            }

            @Override
            public void onPageFinished(WebView page, String url) {
                MASTAdViewDelegate.RequestListener received = requestListener;
                if (received != null) received.onReceivedAd();
                MASTAdViewDelegate.RichMediaListener listener = richMediaListener;
                if (listener != null) listener.onLoaded(view);
            }

            @Override
            public void onReceivedError(WebView page, WebResourceRequest request, WebResourceError error) {
                if (request != null && !request.isForMainFrame()) return;
                String message = error != null ? String.valueOf(error.getDescription()) : "load error";
                log(message, LogLevel.Error);
                MASTAdViewDelegate.RequestListener listener = requestListener;
                if (listener != null) listener.onFailedToReceiveAd(new Exception(message));
            }
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the ad page at url. */
    public void renderRichMediaFromUrl(String url) {
        if (webView != null) webView.loadUrl(url);
    }

    /** Drops the ad page shown: loading stops and the web view is left blank. */
    public void removeContent() {
        NativeWebView view = webView;
        if (view == null) return;
        view.stopLoading();
        view.loadUrl("about:blank");
        view.clearHistory();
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
        mOnMraidViewEventsListener = listener;
    }

    public void setVpaidCallback(VpaidCallback callback) {
        mVpaidCallback = callback;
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
        NativeWebView view = webView;
        if (view == null) return;
        view.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('" + event + "',{detail:" + detail + "}));", null);
    }

    private void log(String message, LogLevel level) {
        MASTAdViewDelegate.LogListener listener = logListener;
        if (listener != null) listener.onLogEvent(message, level);
    }

    /**
     * What the ad page calls: close() ends the ad, open(url) opens a link, error() reports a script
     * error; the vpaid calls go to the VpaidCallback.
     */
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
                OnMraidViewEventsListener listener = mOnMraidViewEventsListener;
                if (listener != null) listener.onJsError();
            });
        }

        @JavascriptInterface
        public void vpaidStarted(String eventArgs) {
            post(() -> {
                VpaidCallback callback = mVpaidCallback;
                if (callback != null) callback.onStarted(eventArgs);
            });
        }

        @JavascriptInterface
        public void vpaidEvent(String eventName) {
            post(() -> {
                VpaidCallback callback = mVpaidCallback;
                if (callback != null) callback.vpaidCallback(eventName);
            });
        }

        @JavascriptInterface
        public void adDuration(double millis) {
            post(() -> {
                VpaidCallback callback = mVpaidCallback;
                if (callback != null) callback.onAdDuration((long) millis);
            });
        }

        @JavascriptInterface
        public void adRemainingTime(double millis) {
            post(() -> {
                VpaidCallback callback = mVpaidCallback;
                if (callback != null) callback.onAdRemainingTime((long) millis);
            });
        }
    }
}
