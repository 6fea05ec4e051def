/*
 * Adapts a URL, a prebuilt request builder and an optional cache to the Requester request
 * contract, for responses that decode to an array. Network calls and cache reads and writes go
 * through static Requester helpers, keyed by the URL plus the builder. A null cache makes both
 * lookups return null and makes saving do nothing.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.ICache;

public class BaseArrayRequest<Result> implements Requester.Request<Result, Result[]> {

    private final String mUrl;
    private final RequestBuilder mBuilder;
    /**
     * May be null; every cache method checks it first, so passing null turns caching off.
     */
    private final ICache mCache;

    public BaseArrayRequest(String url, RequestBuilder builder, ICache cache) {
        mUrl = url;
        mBuilder = builder;
        mCache = cache;
    }

    @Override
    public final RequestBuilder createRequestBuilder() {
        return mBuilder;
    }

    @Override
    public Result[] doRequest(RequestBuilder builder, Class<Result> cl, RequestRetrier.ErrorListener errorListener) throws IOException {
        return Requester.requestTypedArray(mUrl, builder, cl);
    }

    @Override
    public final Result[] fromCache(RequestBuilder builder, Class<Result> cl) {
        return mCache == null ? null : Requester.getDataArrayFromCache(mUrl, builder, mCache, cl);
    }

    @Override
    public final Result[] fromMemCache(RequestBuilder builder) {
        return mCache == null ? null : Requester.getDataArrayFromMemCache(mUrl, builder, mCache);
    }

    @Override
    public final void saveToCache(RequestBuilder builder, Result[] o, Class<Result> cl) throws UnsupportedEncodingException {
        // A null result is skipped, so only non-null arrays reach the cache.
        if (mCache != null && o != null) {
            Requester.saveDataArrayToCache(mUrl, builder, o, mCache, cl);
        }
    }
}
