/*
 * Sends a POST and parses the response as one object of the result class, always treating it as
 * wrapped. The cache methods do nothing: reads give null, and isCacheUseful is false.
 */
package ru.valvonex.mapi.request;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;

public class MapiPostRequest<Result> implements Request<Result> {
    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;

    public MapiPostRequest(RequestBuilder requestBuilder, Class<Result> resultClass) {
        mRequestBuilder = requestBuilder;
        mResultClass = resultClass;
    }

    @Override
    public final Result doRequest(RequestRetrier.MapiErrorContainer errorContainer) {
        final ResponseData responseData = IviHttpRequester.requestPost(mRequestBuilder, errorContainer);
        // The true argument fixes the wrapped format here, unlike the cached GET request where it
        // is configurable.
        return (Result) IviHttpRequester.getResponseObject(responseData, mResultClass, errorContainer, true, false);
    }

    public final void saveToCache(Result value) {
    }

    @Override
    public final Result fromMemCache() {
        return null;
    }

    @Override
    public final Result fromCache() {
        return null;
    }

    @Override
    public final boolean isCacheUseful() {
        return false;
    }
}
