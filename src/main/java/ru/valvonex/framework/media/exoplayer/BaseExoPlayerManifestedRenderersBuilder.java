/*
 * Fetches a streaming manifest once, blocks the calling thread until the manifest arrives, the
 * load fails or the wait runs out, and then passes the parsed manifest to a subclass that builds
 * the renderers. Subclasses supply the parser and the renderer construction. The load callbacks
 * run on the handler's looper while buildRenderers waits on the caller's thread, so the result and
 * the error are handed over through volatile fields and a one-shot latch.
 */
package ru.valvonex.framework.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VideoUrl;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
abstract class BaseExoPlayerManifestedRenderersBuilder<M> extends BaseExoPlayerRenderersBuilder {

    /**
     * Upper bound in milliseconds on the wait for the manifest; when it passes with no callback,
     * the call fails with a timeout.
     */
    protected static final int WAIT_TIMEOUT = 5000;
    /**
     * Written by the load callback on the handler's looper thread and read by the waiting caller,
     * hence volatile.
     */
    private volatile M mManifest = null;
    private volatile Exception mManifestError = null;

    protected BaseExoPlayerManifestedRenderersBuilder(final Handler handler, final ExoPlayerListener listener) {
        super(handler, listener);
    }

    @Override
    public ExoPlayerAdapter.Renderers buildRenderers(final Context context, final int token, final int appVersion, final String session,
                                                     final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl) throws Exception {
        final UriDataSource manifestDataSource = new DefaultUriDataSource(context, "!!!TEST!!!");
        final ManifestFetcher<M> manifestFetcher = new ManifestFetcher<>(videoUrl.url, manifestDataSource, getParser());
        // Released once by whichever callback fires first, on success or on error.
        final CountDownLatch manifestReadyEvent = new CountDownLatch(1);

        // The callbacks are delivered on the handler's looper, not on the thread that is waiting
        // below.
        manifestFetcher.singleLoad(mHandler.getLooper(), new ManifestFetcher.ManifestCallback<M>() {
            @Override
            public void onSingleManifest(final M manifest) {
                mManifest = manifest;
                manifestReadyEvent.countDown();
            }

            @Override
            public void onSingleManifestError(final IOException e) {
                mManifestError = e;
                manifestReadyEvent.countDown();
            }
        });

        try {
            // The boolean result of await is not checked; the two fields below tell success, error
            // and timeout apart.
            manifestReadyEvent.await(WAIT_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }

        // An error takes precedence and is rethrown as-is, so callers see the fetcher's
        // IOException.
        if (mManifestError != null) {
            throw mManifestError;
        }

        // Neither callback fired within the wait, for example when 5000 ms pass with no response.
        if (mManifest == null) {
            throw new TimeoutException();
        }

        return buildRenderersInner(context, token, appVersion, session, contentId, mediaFile, videoUrl, manifestDataSource, manifestFetcher, mManifest);
    }

    /**
     * Receives the same data source and fetcher that did the first load, along with the parsed
     * manifest, so the subclass can reuse them.
     */
    protected abstract ExoPlayerAdapter.Renderers buildRenderersInner(final Context context, final int token, final int appVersion, final String session,
                                                                      final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl, final UriDataSource manifestDataSource,
                                                                      final ManifestFetcher<M> manifestFetcher, final M manifest) throws Exception;


    /**
     * Parser that turns the fetched bytes into the manifest type M.
     */
    protected abstract UriLoadable.Parser<M> getParser();
}
