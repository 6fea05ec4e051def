package ru.valvonex.billing;

import android.view.View;

/**
 * Abstract view wrapper for webviews.
 */
public interface WebViewWrapper {
    View getView();

    /**
     * Базовые настройки без загрузки.
     *
     * @param loadListener прогресс-интерфейс загрузчика
     */
    void prepare(final String url, final WebViewOnLoadListener loadListener, final Object mJavascriptBridge, final String JAVASCRIPT_BRIDGE);

    /**
     * Set default sys listeners, add JavaScript interface and load chached url
     *
     * @param expectedUrl  URL load of which will be processed by onLoadStarted
     * @param loadListener callbacks for start/load/error
     */
    void start(final String expectedUrl, final WebViewOnLoadListener loadListener, final Object mJavascriptBridge, final String JAVASCRIPT_BRIDGE);

    /**
     * Loads the url without setting listeners or JavaScript interface.
     *
     * @param url chached url
     */
    void start(final String url);

    /**
     * Default webview loading wthout any listeners.
     *
     * @param url url to load
     */
    void loadUrl(final String url);

    /**
     * Default webview html content loading.
     *
     * @param html html source
     */
    void loadHtml(final String html);

    /**
     * Default webview client callbacks.
     *
     * @param targetUrl      Target url that was set by loadUrl(String)
     * @param onLoadListener Collback listener
     */
    void applyDefaultWebViewClient(String targetUrl, WebViewOnLoadListener onLoadListener);

    /**
     * Принимает класс, чьи методыы будут биндиться в JS
     *
     * @param javascriptInterface  мост к JS
     * @param javascriptBridgeName имя индекса, через который будет происходить вызов методов
     */
    void addJavascriptInterface(Object javascriptInterface, String javascriptBridgeName);

    void setJavaScriptEnabled(boolean enabled);
}
