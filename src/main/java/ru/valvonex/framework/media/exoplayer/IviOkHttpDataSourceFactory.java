package ru.valvonex.framework.media.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import okhttp3.CacheControl;
import okhttp3.Call;

/**
 * Makes OkHttp data sources over the app's client, with its user agent, transfer listener (the
 * bandwidth meter, if any), cache control and the request properties set on this factory.
 * Subclasses may wrap the sources made in createDataSourceInternal.
 */
@UnstableApi
public class IviOkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    private final Call.Factory mCallFactory;
    @Nullable
    private final String mUserAgent;
    @Nullable
    private final TransferListener mListener;
    @Nullable
    private final CacheControl mCacheControl;

    public IviOkHttpDataSourceFactory(final Call.Factory callFactory, @Nullable final String userAgent,
                                      @Nullable final TransferListener listener, @Nullable final CacheControl cacheControl) {
        mCallFactory = callFactory;
        mUserAgent = userAgent;
        mListener = listener;
        mCacheControl = cacheControl;
    }

    @Override
    protected OkHttpDataSource createDataSourceInternal(final HttpDataSource.RequestProperties defaultRequestProperties) {
        final OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(mCallFactory)
                .setUserAgent(mUserAgent)
                .setCacheControl(mCacheControl)
                .setTransferListener(mListener);
        factory.setDefaultRequestProperties(defaultRequestProperties.getSnapshot());
        return factory.createDataSource();
    }
}
