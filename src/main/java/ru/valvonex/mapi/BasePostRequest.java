/*
 * Wraps a URL and a prebuilt builder as a Requester request that sends a POST and decodes the
 * response into a single object. The constructor sets no cache, so the cache methods return null
 * or do nothing; they exist to meet the request contract.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.ICache;

public final class BasePostRequest<Result> implements Requester.Request<Result, Result> {

    private final String mUrl;
    private final RequestBuilder    mBuilder;
    private final ICache            mCache;

    public BasePostRequest(String url, RequestBuilder builder) {
        mUrl = url;
        mBuilder = builder;
        // With the cache fixed to null, both cache lookups return null and saveToCache does
        // nothing.
        mCache = null;
    }

    @Override
    public final RequestBuilder createRequestBuilder() {
        return mBuilder;
    }

    @Override
    public final Result fromCache(RequestBuilder builder, Class<Result> cl) {
        return mCache == null ? null
                : Requester.getDataFromCache(mUrl, builder, mCache, cl);
    }

    @Override
    public final Result fromMemCache(RequestBuilder builder) {
        return mCache == null ? null
                : Requester.getDataFromMemCache(mUrl, builder, mCache);
    }

    @Override
    public final Result doRequest(RequestBuilder builder, Class<Result> cl, RequestRetrier.ErrorListener errorListener) throws IOException {
        // The POST response goes straight to the shared decoder, which also receives the error
        // listener.
        return Requester.getResponseResultObject(Requester.requestPost(mUrl, builder), cl, errorListener);
    }

    @Override
    public final void saveToCache(RequestBuilder builder, Result o, Class<Result> cl) throws UnsupportedEncodingException {
        if (mCache != null) {
            Requester.saveDataToCache(mUrl, builder, o, mCache, cl);
        }
    }
}
