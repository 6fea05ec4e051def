/*
 * Hosts MRAID ad content in a Crosswalk XWalkView behind the IWebView interface. init, run from
 * both constructors, sets up the view settings, touch focus handling and a resource client. That
 * client reads the bridge script asset once and serves it for any request whose URL ends in
 * mraid.js, so pages get the local bridge rather than a network copy. loadUrl exposes the Bridge
 * object to page scripts before loading, and page start, finish and error events go to the
 * optional Handler while the loaded flag is toggled. Scripts are injected as javascript: URLs
 * posted to the UI thread.
 */
package com.dalmebex.mast.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.internal.XWalkWebChromeClient;

import ru.valvonex.framework.utils.L;

public class WebViewCrossWalk extends XWalkView implements IWebView {

    /**
     * Asset file whose bytes are read into mraidBridgeJavascript and returned for mraid.js
     * requests.
     */
    private static final String MRAID_BRIDGE_NAME = "MASTMRAIDController.js";
    /**
     * Name under which loadUrl exposes the Bridge object to page JavaScript.
     */
    private static final String MRAID_JAVASCRIPT_INTERFACE_NAME = "MASTMRAIDWebView";
    /**
     * Stays null until setHandler is called, so every callback checks it before use.
     */
    private WebView.Handler handler = null;

    /**
     * URL passed to loadUrl; shouldOverrideUrlLoading compares against it to let that load through
     * without asking the handler.
     */
    private String url;

    /**
     * False from load start to load finish, so isLoaded reports false while a page is reloading.
     */
    private boolean loaded = false;

    /**
     * Holds the bridge asset as a byte[], or stays null if reading the asset failed.
     */
    private Object mraidBridgeJavascript = null;

    public WebViewCrossWalk(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException;
        // injectJavascript also needs an Activity to reach the UI thread.
        super(context, (Activity) context);
        init();
    }


    public WebViewCrossWalk(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        // The client's constructor reads the bridge asset synchronously, so building this view
        // does asset I/O.
        setResourceClient(new CustomResourceClient(this));

        setXWalkWebChromeClient(new XWalkWebChromeClient(this));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccessFromFileURLs(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        setOverScrollMode(OVER_SCROLL_NEVER);

        // The method is missing on older runtimes; catching NoSuchMethodError lets init continue
        // without it.
        try {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        } catch (NoSuchMethodError e) {
            // Ignore
        }

        setVerticalScrollBarEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        setOnTouchListener(new TouchListener());

        //hide scrollbars (all devices)
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

    }

    @Override
    public void setHandler(final WebView.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void loadUrl(String url, Bridge bridge) {
        // Added before loading so the page's scripts can reach the bridge during the very first
        // load.
        addJavascriptInterface(bridge, MRAID_JAVASCRIPT_INTERFACE_NAME);
        this.url = url;
        super.load(url, null);
    }

    @Override
    public void loadFragment(String fragment, Bridge bridge) {
        // Fragments are not supported here; callers must use loadUrl.
        throw new UnsupportedOperationException();
    }

    @Override
    public void injectJavascript(final String script) {
        L.dTag("MRAID2", "Inject javascript: ", script);
        final String url = "javascript:" + script;
        final Context ctx = getContext();
        // If the context is not an Activity the script is dropped without any error.
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    load(url, null);
                }
            });
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onPause() {
        L.dTag("MRAID", "onPause");
        pauseTimers();
        onHide();
    }

    @Override
    public void onResume() {
        L.dTag("MRAID", "onPause");
        resumeTimers();
        onShow();
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void clearView() {
        // no-op
    }

    @Override
    public void clearHistory() {
        //Intentionally going to do nothing.
    }

    @Override
    public String getUserAgent() {
        return getSettings().getUserAgentString();
    }

    /**
     * Release the view and all resources associated with it.
     */
    @Override
    public void destroyView() {
        // Releases the underlying view; it must not be used after this.
        onDestroy();
    }

    private class CustomResourceClient extends XWalkResourceClient {

        public CustomResourceClient(XWalkView view) {
            super(view);
            initJavascriptBridge();
        }

        @Override
        public void onLoadStarted(final XWalkView xWalkView, final String url) {
            super.onLoadStarted(xWalkView, url);
            loaded = false;
            if (handler != null) {
                handler.webViewPageStarted((WebViewCrossWalk) xWalkView);
            }
        }

        @Override
        public void onLoadFinished(final XWalkView xWalkView, final String url) {
            super.onLoadFinished(xWalkView, url);
            loaded = true;
            if (handler != null) {
                handler.webViewPageFinished((WebViewCrossWalk) xWalkView);
            }
            // Allows the TouchListener's requestFocus to succeed in touch mode once a page has
            // loaded.
            xWalkView.setFocusableInTouchMode(true);
        }

        @Override
        public void onReceivedLoadError(final XWalkView xWalkView, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedLoadError(xWalkView, errorCode, description, failingUrl);
            if (handler != null) {
                handler.webViewReceivedError((WebViewCrossWalk) xWalkView, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final XWalkView webview, final String url) {
            //bypass shouldOverride on the initial load which was handled by loadUrl()
            boolean rv = false;
            if (!url.equalsIgnoreCase(WebViewCrossWalk.this.url)) {
                if (handler != null) {
                    rv = handler.webViewshouldOverrideUrlLoading((WebViewCrossWalk) webview, url);
                }
                L.dTag("MRAID", "Should override url: ", url, " ", rv);
            }
            // the handler decides whether loading is overridden
            return rv;
        }

        private void initJavascriptBridge() {
            try {
                // readAll closes the stream. If opening or reading throws, the field keeps its
                // previous value.
                InputStream is = getContext().getAssets().open(MRAID_BRIDGE_NAME);
                if (is != null) {
                    L.dTag("MRAID", "Mraid.js has been read");
                }
                mraidBridgeJavascript = readAll(is);
            } catch (IOException e) {
                //ignored
            }
        }

        /**
         * Copies in 4096-byte chunks until read returns -1; a 10000-byte asset is read as 4096,
         * 4096, then 1808 bytes. The finally block closes the stream even when reading fails.
         */
        private byte[] readAll(InputStream is) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                is.close();
            }
        }

        /**
         * Check if MRAID javascript bridge is requested
         * and serve it from the bridge asset instead.
         */
        @Override
        public WebResourceResponse shouldInterceptLoadRequest(XWalkView webView, String url) {
            WebResourceResponse rv = null;
            L.dTag("MRAID", "Should intercept url: ", url, " ", this, " ", WebViewCrossWalk.this);
            if (!TextUtils.isEmpty(url) && url.endsWith("mraid.js")) {
                L.dTag("MRAID", "Mraid.js loaded into the page");
                // A fresh stream per request lets each page read the script from the start. If the
                // asset was not read, the response is built with a null stream.
                InputStream bridgeStream = mraidBridgeJavascript != null
                        ? new ByteArrayInputStream((byte[]) mraidBridgeJavascript) : null;
                rv = new WebResourceResponse("text/javascript", "UTF-8", bridgeStream);
            }
            // Null lets the view load the request normally.
            return rv;
        }
    }

    private class TouchListener implements View.OnTouchListener {


        @Override
        public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
            // Returns false in every case, so the view still handles each touch itself after focus
            // is requested.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            return false;
        }
    }
}
