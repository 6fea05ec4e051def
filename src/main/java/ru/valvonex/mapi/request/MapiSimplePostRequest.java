/*
 * Sends a POST and reports success as a Boolean, judged by isResponseResultOk against the
 * builder's base URL. The cache reads give false instead of null, and nothing is ever saved.
 */
package ru.valvonex.mapi.request;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;

public class MapiSimplePostRequest implements Request<Boolean> {
    public final RequestBuilder mRequestBuilder;

    public MapiSimplePostRequest(RequestBuilder requestBuilder) {
        mRequestBuilder = requestBuilder;
    }

    public final Boolean doRequest(RequestRetrier.MapiErrorContainer errorContainer) {
        // The post gets no container, so only the result check below records errors into
        // errorContainer.
        final ResponseData responseData = IviHttpRequester.requestPost(mRequestBuilder, null);
        final String serviceUrl = mRequestBuilder.mBaseUrl;
        return IviHttpRequester.isResponseResultOk(responseData, serviceUrl, errorContainer);
    }

    public final void saveToCache(Boolean object) {
    }

    @Override
    public final Boolean fromMemCache() {
        return false;
    }

    @Override
    public final Boolean fromCache() {
        return false;
    }

    @Override
    public final boolean isCacheUseful() {
        return false;
    }
}
