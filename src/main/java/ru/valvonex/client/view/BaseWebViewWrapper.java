/*
 * Wraps a platform WebView behind the WebViewWrapper interface. A factory builds the native
 * variant. start() can expose a JavaScript bridge, then installs a client that reports load events
 * for one target URL, then loads that URL. The view is created once in the base constructor and
 * kept for the whole life of the wrapper.
 */
package ru.valvonex.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import junit.framework.AssertionFailedError;

import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;

public abstract class BaseWebViewWrapper<W extends View> implements WebViewWrapper {
    private static final String TAG = BaseWebViewWrapper.class.getSimpleName();
    /**
     * Global switch read by every client this class installs; when true, a page start for the
     * target URL also reports load finished at once.
     */
    public static boolean sIsHttpsRedirectsEnabled = false;
    protected final W mWebView;
    protected Object mJavascriptBridge = null;

    protected BaseWebViewWrapper(Context context) {
        // createWebView runs before any subclass constructor body, so implementations must not
        // depend on subclass fields.
        mWebView = createWebView(context);
        Assert.assertNotNull(mWebView);
    }

    /**
     * Returns null after logging when construction throws an Exception or AssertionFailedError, so
     * callers must handle a null wrapper.
     */
    public static WebViewWrapper createWebViewWrapper(Context context) {
        try {
            return new NativeWebViewWrapper(context);
        } catch (AssertionFailedError | Exception e) {
            L.e(e);
            L.e(e);
        }
        return null;
    }

    @Override
    public final W getView() {
        return mWebView;
    }

    @Override
    public final void start(String targetUrl, WebViewOnLoadListener onLoadListener, Object javascriptBridge, String javascriptBridgeName) {
        mJavascriptBridge = javascriptBridge;
        // Without a bridge, JavaScript stays at its default setting and no interface is added.
        if (mJavascriptBridge != null) {
            setJavaScriptEnabled();
            // The bridge is added before loading so that the first page can already reach it.
            addJavascriptInterface(mJavascriptBridge, javascriptBridgeName);
        }
        // The client is installed before loadUrl so that the first start and finish for targetUrl
        // are reported.
        applyDefaultWebViewClient(targetUrl, onLoadListener);
        loadUrl(targetUrl);
    }

    protected abstract W createWebView(Context context);

    /**
     * Extends the raw base type, so mWebView is typed as View here and each method casts it back
     * to WebView.
     */
    private static final class NativeWebViewWrapper extends BaseWebViewWrapper {

        @Override
        protected View createWebView(Context context) {
            final WebView webView = new WebView(context) {
                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    // BACK key events are never dispatched to the WebView, so it cannot use them
                    // for its own history; all other keys go through as usual.
                    return (event.getKeyCode() != KeyEvent.KEYCODE_BACK) && super.dispatchKeyEvent(event);
                }
            };
            // Fixes text zoom at 100 percent and makes the background fully transparent.
            webView.getSettings().setTextZoom(100);
            webView.setBackgroundColor(0x00000000);
            return webView;
        }

        private NativeWebViewWrapper(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String targetUrl) {
            ((WebView) mWebView).loadUrl(targetUrl);
        }

        @Override
        public void applyDefaultWebViewClient(final String targetUrl, final WebViewOnLoadListener onLoadListener) {
            ((WebView) mWebView).setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (onLoadListener != null) {
                        // Only an exact match with targetUrl counts; a start on a redirected or
                        // different URL does not notify the listener.
                        if (TextUtils.equals(targetUrl, url)) {
                            onLoadListener.onLoadStarted();
                        }
                    }
                    if (sIsHttpsRedirectsEnabled) {
                        // This reports finish at page start, and the later real onPageFinished for
                        // the same URL reports it again, so the listener can get onLoadFinished
                        // twice.
                        onPageFinished(view, url);
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // The default handling cancels the load on certificate errors.
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (onLoadListener != null) {
                        if (TextUtils.equals(targetUrl, url)) {
                            onLoadListener.onLoadFinished();
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (onLoadListener != null) {
                        // Only a failure whose URL equals targetUrl reaches the listener.
                        if (TextUtils.equals(targetUrl, failingUrl)) {
                            onLoadListener.onLoadError();
                        }
                    }
                }
            });
        }

        @Override
        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public void addJavascriptInterface(Object javascriptBridge, String javascriptBridgeName) {
            ((WebView) mWebView).addJavascriptInterface(javascriptBridge, javascriptBridgeName);
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void setJavaScriptEnabled() {
            ((WebView) mWebView).getSettings().setJavaScriptEnabled(true);
        }

    }
}
