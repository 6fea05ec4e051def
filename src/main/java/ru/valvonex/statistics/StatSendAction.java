/*
 * Holds the url, parameter string, HTTP method and JSON flag of one statistics request, and sends
 * it through ExtStatisticMethods.requestServers when send is called.
 */
package ru.valvonex.statistics;

import ru.valvonex.processor.Value;
import ru.valvonex.statistics.tasks.BaseStatSendAction;

public class StatSendAction extends BaseStatSendAction {
    @Value
    public String mUrl;
    @Value
    public String mParams;
    @Value
    public String mMethod;
    @Value
    public boolean mIsJson;

    public StatSendAction() {
    }

    /**
     * Defaults to GET; requestServers attaches mParams as a body only when the method is "POST".
     */
    public StatSendAction(final String url, final String params) {
        this.mUrl = url;
        this.mParams = params;
        this.mMethod = "GET";
    }

    public StatSendAction(final String url, final String params, final String method) {
        this.mUrl = url;
        this.mParams = params;
        this.mMethod = method;
    }

    public StatSendAction(final String url, final String params, final String method, final boolean isJson) {
        this.mUrl = url;
        this.mParams = params;
        this.mMethod = method;
        this.mIsJson = isJson;
    }

    @Override
    public final void send() {
        // Forwards all four stored fields unchanged, so the Content-Type header follows mIsJson.
        ExtStatisticMethods.requestServers(mUrl, mParams, mMethod, mIsJson);
    }
}
