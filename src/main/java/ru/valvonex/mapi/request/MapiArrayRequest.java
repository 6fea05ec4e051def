/*
 * Runs a GET whose response is parsed into an array of the result class, backed by an
 * ICacheManager that may be null. Memory and disk copies are looked up under a key computed once
 * from the builder. When a copy exists, the stored ETag is put on the request, and each received
 * response updates the ETag and cache-control info. doRequest never writes the results itself;
 * saveToCache does that.
 */
package ru.valvonex.mapi.request;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.cache.ICacheManager;

public class MapiArrayRequest<Result extends BaseValue> implements Request<Result[]> {
    public final RequestBuilder mRequestBuilder;
    public final Class mResultClass;
    public final ICacheManager mCacheManager;
    /**
     * Fixed at construction, so builder changes made later do not move the cache entry.
     */
    public final String mCacheKey;
    public final boolean mIsResultWrapped;

    public MapiArrayRequest(RequestBuilder requestBuilder, ICacheManager cacheManager, Class<Result> resultClass) {
        // Defaults to a wrapped result.
        this(requestBuilder, cacheManager, resultClass, true);
    }

    public MapiArrayRequest(RequestBuilder requestBuilder, ICacheManager cacheManager, Class<Result> resultClass, boolean isResultWrapped) {
        mRequestBuilder = requestBuilder;
        mCacheManager = cacheManager;
        mResultClass = resultClass;
        mIsResultWrapped = isResultWrapped;
        mCacheKey = requestBuilder.keyForCache();
    }

    public final Result[] doRequest(RequestRetrier.MapiErrorContainer errorContainer) {
        final boolean hasMemCache = fromMemCache() != null;
        // The memory check short-circuits, so the disk copy is read only when memory has none.
        final boolean hasCache = hasMemCache || fromCache() != null;
        Result[] result;
        if (hasCache && mCacheManager != null) {
            // The ETag is set only when some cached copy exists, since a conditional answer is
            // useful only with data to fall back on.
            mRequestBuilder.mETag = mCacheManager.getETag(mCacheKey);
        }

        final ResponseData responseData = IviHttpRequester.requestGetStream(mRequestBuilder, errorContainer);
        // Cache info is refreshed from any non-null response, even one that later fails to parse.
        if (responseData != null && mCacheManager != null) {
            mCacheManager.setCacheInfo(mCacheKey, responseData.mETag, responseData.mCacheControl, null);
        }
        result = (Result[]) IviHttpRequester.getResponseArray(responseData, mResultClass, errorContainer, mIsResultWrapped);

        return result;

    }

    @Override
    public final Result[] fromCache() {
        return mCacheManager == null ? null : (Result[]) mCacheManager.getCachedArray(mResultClass, mCacheKey);
    }

    @Override
    public final Result[] fromMemCache() {
        return mCacheManager == null ? null : (Result[]) mCacheManager.getMemCachedArray(mCacheKey);
    }

    public final boolean isCacheUseful() {
        // Useful only when the entry has not expired and a copy exists in memory or on disk; a
        // null manager always gives false.
        if (mCacheManager != null && mCacheManager.isCacheNotExpired(mCacheKey)) {
            if (fromMemCache() != null) {
                return true;
            }
            if (fromCache() != null) {
                return true;
            }
        }
        return false;
    }

    public final void saveToCache(Result[] results) {
        if(mCacheManager != null) {
            mCacheManager.saveArray(mResultClass, mCacheKey, results);
        }
    }
}
