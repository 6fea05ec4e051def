/*
 * Runs a GET parsed into a single object of the result class, backed by an ICacheManager that may
 * be null. Memory and disk copies are looked up under a key computed once from the builder. When a
 * copy exists, the stored ETag goes on the request, and each received response updates the ETag
 * and cache-control info. Saving the parsed object is left to saveToCache.
 */
package ru.valvonex.mapi.request;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.cache.ICacheManager;

public class MapiRequest<Result> implements Request<Result> {
    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;
    public final ICacheManager mCacheManager;
    /**
     * Fixed at construction, so builder changes made later do not move the cache entry.
     */
    public final String mCacheKey;
    public final boolean mIsResultWrapped;

    public MapiRequest(RequestBuilder requestBuilder, ICacheManager cacheManager, Class<Result> resultClass) {
        // Defaults to a wrapped result.
        this(requestBuilder, cacheManager, resultClass, true);
    }

    public MapiRequest(RequestBuilder requestBuilder, ICacheManager cacheManager, Class<Result> resultClass, boolean isResultWrapped) {
        mRequestBuilder = requestBuilder;
        mCacheManager = cacheManager;
        mResultClass = resultClass;
        mIsResultWrapped = isResultWrapped;
        mCacheKey = requestBuilder.keyForCache();
    }

    public final Result doRequest(RequestRetrier.MapiErrorContainer errorContainer) {
        // The memory check short-circuits, so disk is read only when memory holds nothing.
        final boolean hasCache = fromMemCache() != null || fromCache() != null;
        Result result;
        if (hasCache && mCacheManager != null) {
            mRequestBuilder.mETag = mCacheManager.getETag(mCacheKey);
        }

        final ResponseData responseData = IviHttpRequester.requestGetStream(mRequestBuilder, errorContainer);
        // Cache info is refreshed from any non-null response, before and regardless of the parse.
        if (responseData != null && mCacheManager != null) {
            mCacheManager.setCacheInfo(mCacheKey, responseData.mETag, responseData.mCacheControl, null);
        }
        result = (Result) IviHttpRequester.getResponseObject(responseData, mResultClass, errorContainer, mIsResultWrapped, false);

        return result;

    }

    @Override
    public final Result fromCache() {
        return mCacheManager == null ? null : (Result) mCacheManager.getCachedObject(mResultClass, mCacheKey);
    }

    @Override
    public final Result fromMemCache() {
        // The object lookup in memory needs the result class as well as the key.
        return (mCacheManager == null) ? (null) : (Result) mCacheManager.getMemCachedObject(mResultClass, mCacheKey);
    }

    @Override
    public final boolean isCacheUseful() {
        // Requires an unexpired entry and a copy in memory or on disk; a null manager always gives
        // false.
        if (mCacheManager != null && mCacheManager.isCacheNotExpired(mCacheKey)) {
            if (fromMemCache() != null || fromCache() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void saveToCache(Result value) {
        if(mCacheManager != null) {
            mCacheManager.saveObject(value, mResultClass, mCacheKey);
        }
    }
}
