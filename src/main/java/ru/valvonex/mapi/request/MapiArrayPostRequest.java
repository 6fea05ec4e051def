/*
 * Sends a POST and parses the response as an array of the result class. Every cache method is a
 * no-op: nothing is saved, both cache reads give null, and isCacheUseful is always false.
 */
package ru.valvonex.mapi.request;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;

public class MapiArrayPostRequest<Result extends BaseValue> implements Request<Result[]> {
    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;
    public final boolean mIsResultWrapped;

    public MapiArrayPostRequest(RequestBuilder requestBuilder, Class<Result> resultClass, boolean isResultWrapped) {
        mRequestBuilder = requestBuilder;
        mResultClass = resultClass;
        mIsResultWrapped = isResultWrapped;
    }

    public final Result[] doRequest(RequestRetrier.MapiErrorContainer errorContainer) {

        ResponseData responseData = IviHttpRequester.requestPost(mRequestBuilder, errorContainer);
        // The same errorContainer is handed to both the post and the array parse, and
        // mIsResultWrapped is passed through to the parser.
        Result[] result = (Result[]) IviHttpRequester.getResponseArray(responseData, mResultClass, errorContainer, mIsResultWrapped);
        return (Result[]) result;
    }

    @Override
    public final void saveToCache(Result[] results) {
    }

    @Override
    public final Result[] fromMemCache() {
        return null;
    }

    @Override
    public final Result[] fromCache() {
        return null;
    }

    public final boolean isCacheUseful() {
        return false;
    }

}
