/*
 * Requester request that posts to a URL given at construction, with a builder also given there,
 * and keeps no cache: both cache lookups return Boolean false and saving to cache does nothing.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ru.valvonex.model.api.RequestBuilder;

public final class BaseSimplePostRequest<Result> implements Requester.Request {
    private final String mUrl;
    private final RequestBuilder mBuilder;

    public BaseSimplePostRequest(String url, RequestBuilder builder) {
        this.mUrl = url;
        this.mBuilder = builder;
    }

    /**
     * Posts to the stored URL with the builder passed in, which a caller can obtain from
     * createRequestBuilder.
     */
    public final Object doRequest(RequestBuilder requestBuilder, Class doNotCall, RequestRetrier.ErrorListener errorListener) throws IOException {
        return Requester.requestPostObject(this.mUrl, requestBuilder, errorListener);
    }

    public final RequestBuilder createRequestBuilder() {
        return this.mBuilder;
    }

    public final Object fromMemCache$2a067845(RequestBuilder builder) {
        return false;
    }

    public final Object fromCache(RequestBuilder builder, Class doNotCall) {
        return false;
    }

    public final void saveToCache(RequestBuilder builder, Object result, Class doNotCall) throws UnsupportedEncodingException {
    }
}
