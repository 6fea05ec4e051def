/*
 * Loads the manifest on the executor, narrows it to the media item's stream keys, asks the
 * subclass for the segments, then measures what the cache already holds before writing each
 * remaining segment with a CacheWriter. Progress is reported once before writing, when anything is
 * already done or there are no segments, then after every written segment. cancel() and execute()
 * share mActiveRunnables and mIsCanceled under the list's lock. remove() runs every load on the
 * calling thread and deletes each segment's cache resource, then the manifest's.
 */
package ru.valvonex.client.appcore.entity;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.RunnableFutureTask;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Downloads the segments of a segmented stream (its manifest, then the segments a subclass lists)
 * into the cache of the given factory, one after the other on the executor. Unlike the library's
 * segment downloader it tells the listener about segments that are already cached too: when every
 * segment is cached, the listener hears 100 percent at once, so that a caller waiting for the
 * complete download goes on.
 */
@UnstableApi
public abstract class NotifyAlreadyCachedSegmentDownloader<M extends FilterableManifest<M>> implements Downloader {

    /** A segment to download: where it starts in the stream and where it is read from. */
    public static class Segment implements Comparable<Segment> {
        public final long startTimeUs;
        public final DataSpec dataSpec;

        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            // Ascending start time; Long.compare gives the order without the overflow that
            // subtracting two longs could cause.
            return Long.compare(startTimeUs, other.startTimeUs);
        }
    }

    private final DataSpec mManifestDataSpec;
    private final ParsingLoadable.Parser<M> mManifestParser;
    private final ArrayList<StreamKey> mStreamKeys;
    private final CacheDataSource.Factory mCacheDataSourceFactory;
    private final Cache mCache;
    private final CacheKeyFactory mCacheKeyFactory;
    private final Executor mExecutor;
    /**
     * Tasks handed to the executor and not yet finished; cancel() walks this list under its own
     * monitor.
     */
    private final ArrayList<RunnableFutureTask<?, ?>> mActiveRunnables = new ArrayList<>();
    /**
     * Volatile so the check in download's loop sees a cancel() made on another thread without
     * taking the lock.
     */
    private volatile boolean mIsCanceled;

    protected NotifyAlreadyCachedSegmentDownloader(
            MediaItem mediaItem,
            ParsingLoadable.Parser<M> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        final MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        if (localConfiguration == null) {
            throw new IllegalArgumentException("media item without uri");
        }
        // FLAG_ALLOW_GZIP lets the server send the manifest compressed.
        mManifestDataSpec = new DataSpec.Builder()
                .setUri(localConfiguration.uri)
                .setFlags(DataSpec.FLAG_ALLOW_GZIP)
                .build();
        mManifestParser = manifestParser;
        // An empty list leaves the manifest whole, since download only calls copy when keys are
        // present.
        mStreamKeys = new ArrayList<>(localConfiguration.streamKeys);
        mCacheDataSourceFactory = cacheDataSourceFactory;
        mCache = cacheDataSourceFactory.getCache();
        mCacheKeyFactory = cacheDataSourceFactory.getCacheKeyFactory();
        mExecutor = executor;
    }

    /**
     * The segments of the manifest (an M, filtered by the media item's stream keys), in download
     * order.
     */
    @SuppressWarnings("rawtypes")
    protected abstract List<Segment> getSegments(CacheDataSource dataSource, FilterableManifest manifest, boolean allowIncompleteList)
            throws IOException, InterruptedException, ExecutionException;

    @Override
    public final void download(@Nullable ProgressListener progressListener) throws IOException, InterruptedException {
        final CacheDataSource dataSource = mCacheDataSourceFactory.createDataSourceForDownloading();
        // With removing false the manifest load goes through the executor, so cancel() can stop
        // it.
        M manifest = getManifest(dataSource, mManifestDataSpec, false);
        if (!mStreamKeys.isEmpty()) {
            manifest = manifest.copy(mStreamKeys);
        }
        final List<Segment> segments;
        try {
            segments = getSegments(dataSource, manifest, false);
        } catch (ExecutionException e) {
            // The cause is unwrapped so callers see the underlying failure rather than the
            // executor wrapper.
            throw new IOException(e.getCause() != null ? e.getCause() : e);
        }

        // What the cache holds already counts as downloaded.
        long contentLength = 0;
        long bytesDownloaded = 0;
        final ArrayList<Segment> toDownload = new ArrayList<>();
        // contentLength becomes LENGTH_UNSET as soon as a segment needing download has an unknown
        // length, and stays so for the rest of the loop.
        for (final Segment segment : segments) {
            final String key = mCacheKeyFactory.buildCacheKey(segment.dataSpec);
            long segmentLength = segment.dataSpec.length;
            if (segmentLength == C.LENGTH_UNSET) {
                final long resourceLength = ContentMetadata.getContentLength(mCache.getContentMetadata(key));
                if (resourceLength != C.LENGTH_UNSET) {
                    // An open-ended segment takes its length from the cache metadata: a resource
                    // of 1000 bytes read from position 200 gives 800.
                    segmentLength = resourceLength - segment.dataSpec.position;
                }
            }
            final long cachedBytes = mCache.getCachedBytes(key, segment.dataSpec.position, segmentLength);
            bytesDownloaded += cachedBytes;
            // Only a segment whose full known length is cached is skipped; a partly cached one is
            // still written, with its cached bytes already counted.
            if (segmentLength != C.LENGTH_UNSET && cachedBytes == segmentLength) {
                if (contentLength != C.LENGTH_UNSET) {
                    contentLength += segmentLength;
                }
                continue;
            }
            // Example: a pending segment of 300 added to 500 gives 800; if either is LENGTH_UNSET
            // the total becomes LENGTH_UNSET.
            contentLength = segmentLength == C.LENGTH_UNSET || contentLength == C.LENGTH_UNSET
                    ? C.LENGTH_UNSET
                    : contentLength + segmentLength;
            toDownload.add(segment);
        }

        final int total = segments.size();
        int done = total - toDownload.size();
        // Example: four segments with three cached report 75 percent here; with none cached
        // nothing is reported yet, and an empty list reports 100 without dividing by zero.
        if (progressListener != null && (done > 0 || total == 0)) {
            progressListener.onProgress(contentLength, bytesDownloaded, total == 0 ? 100f : 100f * done / total);
        }

        for (final Segment segment : toDownload) {
            if (mIsCanceled) {
                throw new InterruptedException();
            }
            // A one-element array lets the progress lambda add up the bytes this writer newly
            // caches.
            final long[] newBytes = {0};
            final CacheWriter cacheWriter = new CacheWriter(dataSource, segment.dataSpec, null,
                    (requestLength, bytesCached, newBytesCached) -> newBytes[0] += newBytesCached);
            // execute blocks until the segment is cached, so segments are written strictly one
            // after another and newBytes is complete when read below.
            execute(new RunnableFutureTask<Void, IOException>() {
                @Override
                protected Void doWork() throws IOException {
                    cacheWriter.cache();
                    return null;
                }

                @Override
                protected void cancelWork() {
                    cacheWriter.cancel();
                }
            }, false);
            // Only newly written bytes are added, because bytes of this segment that were cached
            // before were counted in the first loop.
            bytesDownloaded += newBytes[0];
            done++;
            if (progressListener != null) {
                progressListener.onProgress(contentLength, bytesDownloaded, 100f * done / total);
            }
        }
    }

    @Override
    public void cancel() {
        // Sharing the lock with execute means each task is either registered before the flag is
        // set, and then cancelled here, or sees the flag and is refused.
        synchronized (mActiveRunnables) {
            mIsCanceled = true;
            for (final RunnableFutureTask<?, ?> runnable : mActiveRunnables) {
                runnable.cancel(true);
            }
        }
    }

    @Override
    public final void remove() {
        final CacheDataSource dataSource = mCacheDataSourceFactory.createDataSourceForRemovingDownload();
        try {
            // removing is true, so these loads run on this thread and ignore mIsCanceled.
            final M manifest = getManifest(dataSource, mManifestDataSpec, true);
            for (final Segment segment : getSegments(dataSource, manifest, true)) {
                mCache.removeResource(mCacheKeyFactory.buildCacheKey(segment.dataSpec));
            }
        } catch (InterruptedException e) {
            // The interrupt status is restored, since the exception is swallowed here.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // The manifest or a segment list could not be read: what can be removed still is.
        } finally {
            // In finally, so the manifest's cache entry is deleted even when reading it or its
            // segments failed.
            mCache.removeResource(mCacheKeyFactory.buildCacheKey(mManifestDataSpec));
        }
    }

    private M getManifest(final DataSource dataSource, final DataSpec dataSpec, boolean removing)
            throws InterruptedException, IOException {
        return execute(new RunnableFutureTask<M, IOException>() {
            @Override
            protected M doWork() throws IOException {
                return ParsingLoadable.load(dataSource, mManifestParser, dataSpec, C.DATA_TYPE_MANIFEST);
            }
        }, removing);
    }

    /**
     * Runs the task: at once on this thread while removing, otherwise on the executor, waiting
     * for its result (cancel() cancels it).
     */
    protected final <T> T execute(RunnableFutureTask<T, ?> runnable, boolean removing)
            throws InterruptedException, IOException {
        // The removing path neither registers the task nor checks mIsCanceled, so cancel() cannot
        // reach it.
        if (removing) {
            runnable.run();
            try {
                return runnable.get();
            } catch (ExecutionException e) {
                throw asIoException(e);
            }
        }
        synchronized (mActiveRunnables) {
            if (mIsCanceled) {
                throw new InterruptedException();
            }
            mActiveRunnables.add(runnable);
        }
        // The task is registered before it is handed over, so a cancel() arriving once it is
        // running finds it.
        mExecutor.execute(runnable);
        try {
            return runnable.get();
        } catch (ExecutionException e) {
            throw asIoException(e);
        } finally {
            // Waits for the task to end even after an exception or cancellation, so it is only
            // dropped from the list once no work remains.
            runnable.blockUntilFinished();
            synchronized (mActiveRunnables) {
                mActiveRunnables.remove(runnable);
            }
        }
    }

    /**
     * An IOException cause is returned as is, a RuntimeException cause is rethrown unchecked, and
     * any other cause, or the exception itself when there is none, is wrapped in a new
     * IOException.
     */
    private static IOException asIoException(ExecutionException e) {
        final Throwable cause = e.getCause();
        if (cause instanceof IOException) {
            return (IOException) cause;
        }
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        return new IOException(cause != null ? cause : e);
    }
}
