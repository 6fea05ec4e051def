/*
 * Wraps a prebuilt RequestBuilder as a Request that is sent as a POST. The response is parsed by
 * IviHttpRequester.getDomRuResponseObject into the class given at construction. Every cache hook
 * is a no-op, so each doRequest call goes to the network.
 */
package ru.valvonex.mapi.request.domru;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.request.Request;
import ru.valvonex.model.api.RequestBuilder;

public class DomRuPostRequest<Result> implements Request<Result> {

    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;

    public DomRuPostRequest(RequestBuilder requestBuilder, Class<Result> resultClass) {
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
        // Errors from both the POST and the parsing go into the same container. The cast is
        // unchecked because mResultClass is a raw Class.
        return (Result) IviHttpRequester.getDomRuResponseObject(IviHttpRequester.requestPost(mRequestBuilder, mapiErrorContainer),
                mResultClass, mapiErrorContainer);
    }

    @Override
    public final void saveToCache(Result response) {}
}
