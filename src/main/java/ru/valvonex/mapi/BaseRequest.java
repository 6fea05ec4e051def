/*
 * Wraps a URL, a prebuilt builder and an optional cache as a Requester request that performs a GET
 * and decodes the body into a single object. Disk and memory cache access go through Requester
 * helpers, keyed by the URL and the builder. A null cache turns off both lookups and makes saving
 * do nothing.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.ICache;

public final class BaseRequest<Result> implements Requester.Request<Result, Result> {

    private final String mUrl;
    private final RequestBuilder    mBuilder;
    private final ICache            mCache;

    public BaseRequest(String url, RequestBuilder builder, ICache cache) {
        mUrl = url;
        mBuilder = builder;
        mCache = cache;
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
    public final Result doRequest(RequestBuilder builder, Class<Result> cl, RequestRetrier.ErrorListener errorListener)
            throws IOException {
        // Gets the raw response stream first, then decodes it into the requested class, passing
        // the error listener to the decoder.
        final InputStream is = Requester.requestGetStream(mUrl, builder);
        return Requester.getResponseResultObject(is, cl, errorListener);
    }

    @Override
    public final void saveToCache(RequestBuilder builder, Result o, Class<Result> cl)
            throws UnsupportedEncodingException {
        // Only the cache is checked; the result object is passed on as given, null included.
        if (mCache != null) {
            Requester.saveDataToCache(mUrl, builder, o, mCache, cl);
        }
    }
}
