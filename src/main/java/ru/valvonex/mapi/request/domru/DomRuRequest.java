/*
 * Same uncached Request shape as DomRuPostRequest, but the builder is sent through
 * requestGetStream and the result type must extend BaseValue. The cache methods report no benefit,
 * return null and store nothing.
 */
package ru.valvonex.mapi.request.domru;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.model.api.RequestBuilder;

public class DomRuRequest<Result extends BaseValue> implements Request<Result> {

    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;

    public DomRuRequest(RequestBuilder requestBuilder, Class<Result> resultClass) {
        mRequestBuilder = requestBuilder;
        mResultClass = resultClass;
    }

    @Override
    public final boolean isCacheUseful() {
        return false;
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
    public final Result doRequest(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
        // The streamed GET response goes straight to the parser, which converts it to mResultClass
        // and records failures in the shared error container.
        return (Result) IviHttpRequester.getDomRuResponseObject(IviHttpRequester.requestGetStream(mRequestBuilder, mapiErrorContainer),
                mResultClass, mapiErrorContainer);
    }

    @Override
    public final void saveToCache(Result response) {}
}
