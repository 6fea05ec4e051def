/*
 * Preloads one video into a SimpleCache and registers the running download with its
 * VideoPreloaderImpl. runWithCache derives a cache key and wires a CacheDataSource.Factory to the
 * preloader's upstream source. It then builds a downloader and claims the preloader's
 * downloader-map slot for the content id before downloading. A second run for an id that is still
 * in the map fails an assertion instead of downloading.
 */
package valvovia.ru.ivi.client.player.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.dash.offline.DashDownloader;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import valvovia.yads.ao0$$ExternalSyntheticLambda11;

import ru.valvonex.client.player.preload.VideoPreloaderImpl;
import ru.valvonex.logging.Buglytics;
import ru.valvonex.logging.L;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.utils.Assert;

/**
 * Preloads one video into the given cache. isDash picks a DASH download of stream
 * 0 in groups 0 and 1; otherwise the whole file is downloaded progressively.
 */
public final class VideoPreloadCacheRunner implements VideoCacheProvider.CacheRunner {
    public final VideoUrl videoUrl;
    public final int contentId;
    public final VideoPreloaderImpl preloader;
    public final boolean isDash;

    @Override // ru.valvonex.player.cache.VideoCacheProvider.CacheRunner
    public final void runWithCache(SimpleCache simpleCache) {
        int i = VideoPreloaderImpl.$r8$clinit;
        VideoUrl videoUrl = this.videoUrl;
        String url = videoUrl.url;
        String format = videoUrl.contentFormat.toLowerCase(Locale.getDefault());
        String language = videoUrl.contentLanguage;
        if (language == null) {
            language = "default";
        }
        // The key is built here but used only by the progressive branch, because the DASH item
        // gets no custom key; e.g. contentId 123, format "MP4" and a null language give
        // "123mp4default".
        int contentId = this.contentId;
        // Without a content id the url itself serves as the cache key
        String cacheKey = contentId <= 0 ? url : contentId + format + language;
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        // Data missing from simpleCache is fetched through the preloader's mUpstream factory and
        // written into the cache as it is read.
        factory.cache = simpleCache;
        VideoPreloaderImpl videoPreloaderImpl = this.preloader;
        factory.upstreamDataSourceFactory = videoPreloaderImpl.mUpstream;
        Downloader downloader;
        if (this.isDash) {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);
            builder.setStreamKeys(Arrays.asList(new StreamKey(0, 0), new StreamKey(1, 0)));
            downloader = new DashDownloader(builder.build(), factory);
        } else {
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);
            builder.customCacheKey = cacheKey;
            downloader = new ProgressiveDownloader(builder.build(), factory);
        }
        // The map is keyed by contentId, not by cacheKey, so runs with the same id, including
        // non-positive ids, share one slot. Only the run that inserts its downloader goes on to
        // download.
        if (videoPreloaderImpl.mDownloaderHashMap.putIfAbsent(contentId, downloader) == null) {
            try {
                // download blocks until the item is cached or an exception ends it; progress goes
                // to the listener built from the preloader and contentId.
                downloader.download(new ao0$$ExternalSyntheticLambda11(videoPreloaderImpl, contentId, 4));
                return;
            } catch (Exception e) {
                // Interruption and cancellation end the run with no report and no log.
                if (!(e instanceof InterruptedException) && !(e instanceof CancellationException)) {
                    // HTTP failures caused by an unknown host, a socket error or a socket timeout
                    // skip crash reporting and are only logged. Every other exception goes to
                    // Buglytics when validateException accepts it, and is then logged.
                    if (!(e instanceof HttpDataSource.HttpDataSourceException) || (!(e.getCause() instanceof UnknownHostException) && !(e.getCause() instanceof SocketException) && !(e.getCause() instanceof SocketTimeoutException))) {
                        Buglytics.INSTANCE.getClass();
                        if (Buglytics.validateException(e)) {
                            Buglytics.recordException(e, 6);
                            Buglytics.showAssertReport(e);
                        }
                    }
                    L.e(e);
                }
                return;
            }
        }
        // Reached only when another downloader for this contentId is still registered; nothing is
        // downloaded in that case.
        Assert.fail("Trying to preload for content id = " + contentId + " that is already in progress!");
    }

    public VideoPreloadCacheRunner(VideoUrl videoUrl, int contentId, VideoPreloaderImpl preloader, boolean isDash) {
        this.videoUrl = videoUrl;
        this.contentId = contentId;
        this.preloader = preloader;
        this.isDash = isDash;
    }
}
