/*
 * Puts a view that renders web pages behind the WebViewWrapper interface, with
 * NativeWebViewWrapper backing it by the system WebView. The factory builds the native wrapper.
 * start wires an optional JavaScript bridge, installs a client that reports start, finish and
 * error for the target URL only, then loads that URL. A static flag shared by all wrappers makes
 * each page start also run the finish handling.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;

public abstract class BaseWebViewWrapper<W extends View> implements WebViewWrapper {
    private static final String TAG = "BaseWebViewWrapper";

    /**
     * Assigned from createWebView in the base constructor, and the assertion keeps it from being
     * null afterwards.
     */
    protected final W mWebView;
    protected Object mJavascriptBridge = null;
    /**
     * Static, so one setting applies to every wrapper, including clients already installed,
     * because they read it on each page start.
     */
    public static boolean sIsHttpsRedirectsEnabled;

    protected BaseWebViewWrapper(Context context) {
        // The abstract factory runs before the subclass constructor body, so an override must not
        // depend on fields of its own subclass.
        mWebView = createWebView(context);
        Assert.assertNotNull(mWebView);
    }

    protected abstract W createWebView(Context context);

    /**
     * Returns null instead of throwing when the native wrapper cannot be built, so callers must
     * check the result.
     */
    public static WebViewWrapper createWebViewWrapper(Context context) {
        final WebViewWrapper result;
        try {
            result = new NativeWebViewWrapper(context);
        } catch (Exception ex) {
            L.e(ex);
            return null;
        }
        return result;
    }

    @Override
    public final W getView() {
        return mWebView;
    }

    @Override
    public final void start(final String targetUrl, final WebViewOnLoadListener onLoadListener, Object javascriptBridge, String bridgeName) {
        mJavascriptBridge = javascriptBridge;
        // JavaScript is enabled only when a bridge is given; without one the page runs with the
        // WebView's default settings.
        if (mJavascriptBridge != null) {
            setJavaScriptEnabled();
            addJavascriptInterface(mJavascriptBridge, bridgeName);
        }
        // The client is installed before loading, so callbacks for the first load already reach
        // the listener.
        applyDefaultWebViewClient(targetUrl, onLoadListener);
        loadUrl(targetUrl);
    }

    /**
     * Реализация WebViewWrapper через стандартный WebView устройства
     */
    static final class NativeWebViewWrapper extends BaseWebViewWrapper<WebView> {
        private NativeWebViewWrapper(Context context) {
            super(context);
        }

        @Override
        public final void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        @Override
        public final void applyDefaultWebViewClient(final String targetUrl, final WebViewOnLoadListener onLoadListener) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (onLoadListener != null) {
                        // TextUtils.equals accepts null and compares exactly, so a redirect, or a
                        // URL that differs only by a trailing slash, produces no callback.
                        if (TextUtils.equals(targetUrl, url)) {
                            onLoadListener.onLoadStarted();
                        }
                    }
                    if (sIsHttpsRedirectsEnabled) {
                        // With the flag set, the target URL gets onLoadFinished right after
                        // onLoadStarted, and again when the page really finishes.
                        onPageFinished(view, url);
                    }
                }

                @Override
                public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public final void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (onLoadListener != null) {
                        if (TextUtils.equals(targetUrl, url)) {
                            onLoadListener.onLoadFinished();
                        }
                    }
                }

                @Override
                public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (onLoadListener != null) {
                        // Errors are matched on the failing URL, so a failure on any URL other
                        // than targetUrl is not reported.
                        if (TextUtils.equals(targetUrl, failingUrl)) {
                            onLoadListener.onLoadError(description);
                        }
                    }
                }
            });
        }

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        @Override
        public final void addJavascriptInterface(Object javascriptBridge, String bridgeName) {
            mWebView.addJavascriptInterface(javascriptBridge, bridgeName);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public final void setJavaScriptEnabled() {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }

        @Override
        protected final WebView createWebView(Context context) {
            //Нажатие кнопки «назад» не передаётся в WebView
            WebView webView = new WebView(context) {
                @Override
                public final boolean dispatchKeyEvent(KeyEvent event) {
                    return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
                }
            };
            // A fixed text zoom keeps page text at 100 percent whatever the system font size
            // setting is.
            webView.getSettings().setTextZoom(100);
            // With a transparent background, whatever lies behind the view shows through until the
            // page paints.
            webView.setBackgroundColor(Color.TRANSPARENT);

            return webView;
        }
    }
}
