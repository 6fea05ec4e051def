/*
 * Holds the outcome for a URL in final fields: either data bytes, with ETag and cache-control set
 * only by the four-argument constructor, or an error message, depending on the constructor used.
 */
package ru.valvonex.mapping.value;

public final class ResponseData {
    public final byte[] mData;
    public final String mETag;
    public final String mCacheControl;
    public final String mUrl;

    public final String mErrorMessage;

    /**
     * Error case: mData stays null, so toString prints this message instead of a byte count.
     */
    public ResponseData(String errorMessage, String url) {
        this.mData = null;
        this.mUrl = url;
        mErrorMessage = errorMessage;
        mETag = null;
        mCacheControl = null;
    }

    public ResponseData(byte[] data, String url) {
        this.mData = data;
        this.mUrl = url;
        mErrorMessage = null;
        mETag = null;
        mCacheControl = null;
    }

    public ResponseData(byte[] data, String url, String eTag, String cacheControl) {
        this.mData = data;
        this.mETag = eTag;
        mCacheControl = cacheControl;
        this.mUrl = url;
        mErrorMessage = null;
    }

    @Override
    public final String toString() {
        // mData decides the branch, so data-based instances print the length, for example "u
        // result: 3 bytes, ETag: null, cache-control: null".
        return mUrl + " result: " + (mData != null ? mData.length + " bytes, ETag: " + mETag + ", cache-control: " + mCacheControl : mErrorMessage);
    }

}
