/*
 * Wraps a view-based web view behind WebViewWrapper. The base class creates the view through the
 * abstract createWebView during construction. It builds prepare and both start overloads on the
 * subclass's JavaScript, client and loading methods. NativeWebViewWrapper is the implementation
 * here, on android.webkit.WebView. In the full start flow, the bridge is registered and a client
 * reporting events for one URL is installed. The page then loads with the view hidden until a page
 * finishes. The static flag is shared by every instance.
 */
package ru.valvonex.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Хранит в себе webview, инициализирует его общими параметрами, предоставляет общий интерфейс для настройки.<br/>
 * Например, {@link BaseWebViewWrapper.NativeWebViewWrapper}.
 */
public abstract class BaseWebViewWrapper<W extends View> implements WebViewWrapper {
    /**
     * Включает принудительное завершение загрузки страницы при старте и игнорирование ошибок SSL.
     */
    public static boolean sIsHttpsRedirectsEnabled;

    @NonNull
    public final W mWebView;
    /**
     * Holds the bridge from the last prepare or start call, null when none was given; each such
     * call replaces it.
     */
    public Object mJavascriptBridge = null;

    /**
     * createWebView runs inside this constructor, before any subclass field initializers. An
     * implementation must therefore not rely on its own instance fields, and its result is checked
     * by Assert.assertNotNull.
     */
    public BaseWebViewWrapper(final Context context) {
        mWebView = createWebView(context);
        Assert.assertNotNull(mWebView);
    }

    public static final class NativeWebViewWrapper extends BaseWebViewWrapper<android.webkit.WebView> {
        NativeWebViewWrapper(final Context context) {
            super(context);
        }

        /**
         * Init android webview with default protocol and configs.
         */
        @Override
        public android.webkit.WebView createWebView(final Context context) {
            final android.webkit.WebView webView = new android.webkit.WebView(context) {
                @Override
                public boolean dispatchKeyEvent(final KeyEvent event) {
                    // Returning false reports the back key as unhandled without passing it to the
                    // page, so it goes on to enclosing handlers such as the activity.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    return super.dispatchKeyEvent(event);
                }
            };
            final WebSettings webSettings = webView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSettings.setSafeBrowsingEnabled(false);
            }
            // Fixes text scaling at 100 percent, so page text is not resized by the WebView's text
            // zoom setting.
            webSettings.setTextZoom(100);
            // An alpha of 1 out of 255 keeps the background practically transparent, so the host
            // layout shows through the page, which the injected script also makes transparent.
            webView.setBackgroundColor(Color.argb(0x01, 0x00, 0x00, 0x00));
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return webView;
        }


        /**
         * Default webview client callbacks.
         *
         * @param targetUrl      Target url that was set by loadUrl(String)
         * @param onLoadListener Collback listener
         */
        @Override
        public void applyDefaultWebViewClient(final String targetUrl, final WebViewOnLoadListener onLoadListener) {
            // Replaces any client set before; the target URL and listener are captured here, so
            // changing them needs another call.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(final android.webkit.WebView webView, final String url) {
                    super.onPageFinished(webView, url);
                    applyJavascriptEvaluate(webView);
                    // The listener fires only when the reported URL equals the target exactly.
                    // After a redirect from the target to another address, onPageFinished for the
                    // new address reaches no listener but still shows the view.
                    if (onLoadListener != null && TextUtils.equals(targetUrl, url)) {
                        onLoadListener.onLoadFinished(url);
                    }
                    ViewUtils.showView(mWebView);
                }

                @Override
                public void onPageStarted(final android.webkit.WebView webView, final String url, final Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    applyJavascriptEvaluate(webView);
                    if (onLoadListener != null && TextUtils.equals(targetUrl, url)) {
                        onLoadListener.onLoadStarted(url);
                    }
                    // With the static flag set, a page start is also treated as finished at once.
                    // The listener then gets onLoadStarted and onLoadFinished, and the view shows
                    // before the real load ends.
                    if (sIsHttpsRedirectsEnabled) {
                        onPageFinished(webView, url);
                    }
                }

                @Override
                public void onReceivedError(final android.webkit.WebView webView, final int errorCode, final String description, final String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    applyJavascriptEvaluate(webView);
                    if (onLoadListener != null && TextUtils.equals(targetUrl, failingUrl)) {
                        onLoadListener.onLoadError(failingUrl, errorCode, description);
                    }
                }

                @Override
                public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    if (sIsHttpsRedirectsEnabled) {
                        handler.proceed();
                    }
                }
            });
        }

        /**
         * Makes the page background transparent and recolors submit buttons.
         */
        private void applyJavascriptEvaluate(final android.webkit.WebView webView) {
            BillingUtils.evaluateJavascript("document.body.style.background='transparent';", webView, null);
            BillingUtils.evaluateJavascript("var inputs = document.getElementsByTagName('button');\nfor(var i = 0; i < inputs.length; i++) {\n    if (inputs[i] != null && inputs[i].type.toLowerCase() == 'submit') {\n     inputs[i].style.backgroundColor='#ec174f';\n    }\n}",
                    webView, null);
        }

        @Override
        public void loadHtml(final String html) {
            mWebView.loadData(html, "text/html", "utf-8");
        }

        @SuppressLint("AddJavascriptInterface")
        @Override
        public void addJavascriptInterface(final Object javascriptInterface, final String interfaceName) {
            mWebView.addJavascriptInterface(javascriptInterface, interfaceName);
        }

        @Override
        public void loadUrl(final String url) {
            mWebView.loadUrl(url);
            // Hidden right after the load is requested and shown again only by the installed
            // client's onPageFinished, so without an applied client the view stays hidden.
            ViewUtils.hideView(mWebView);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void setJavaScriptEnabled(final boolean enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mWebView.getSettings().setSafeBrowsingEnabled(false);
            }
            mWebView.getSettings().setJavaScriptEnabled(enabled);
        }
    }

    /**
     * Creates native webview wrapper.
     *
     * @param context The context
     * @return webview wrapper with default configuration
     */
    public static WebViewWrapper createNativeWebViewWrapper(final Context context) {
        return new NativeWebViewWrapper(context);
    }

    /**
     * If some exceptions occurred function return null
     *
     * @return webview wrapper
     */
    public static WebViewWrapper createWebViewWrapper(final Context context) {
        // Any exception while constructing the wrapper, including from web view creation, is
        // logged and turned into a null return, so callers must check for null.
        WebViewWrapper webViewWrapper = null;
        try {
            webViewWrapper = createNativeWebViewWrapper(context);
        } catch (final Exception e) {
            L.e(e);
        }
        return webViewWrapper;
    }

    /**
     * Creates single-purposed webview.
     */
    public abstract W createWebView(final Context context);

    @Override
    public W getView() {
        return mWebView;
    }

    @Override
    public void prepare(final String url, final WebViewOnLoadListener onLoadListener, final Object javascriptInterface, final String interfaceName) {
        // With a null bridge, JavaScript keeps its current setting and no interface is added, but
        // the client is still installed for later loads.
        mJavascriptBridge = javascriptInterface;
        if (mJavascriptBridge != null) {
            setJavaScriptEnabled(true);
            addJavascriptInterface(mJavascriptBridge, interfaceName);
        }
        applyDefaultWebViewClient(url, onLoadListener);
    }

    @Override
    public void start(final String url, final WebViewOnLoadListener onLoadListener, final Object javascriptInterface, final String interfaceName) {
        mJavascriptBridge = javascriptInterface;
        if (mJavascriptBridge != null) {
            setJavaScriptEnabled(true);
            addJavascriptInterface(mJavascriptBridge, interfaceName);
        }
        applyDefaultWebViewClient(url, onLoadListener);
        // Same steps as prepare followed by loadUrl, so the client is in place before the first
        // page event.
        loadUrl(url);
    }

    @Override
    public void start(final String url) {
        // Relies on a client from an earlier prepare or start; without one, the view stays hidden.
        loadUrl(url);
    }
}
