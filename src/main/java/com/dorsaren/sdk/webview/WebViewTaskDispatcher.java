/*
 * Turns player requests into load tasks on the executor inherited from Dispatcher, reusing a
 * future when LoadingResultsHolder already has one for the request. A segment goes through the
 * engine's WebViewTaskLoad only when segmentAcceptor accepts it, a config is present and
 * bufferSize has reached config.minBufferSize; otherwise it goes to CdnSegmentLoadTask. bufferSize
 * is refreshed from bufferSizeGetter on every execute, either directly or via the handler.
 * Playlist requests submit a download task and register the manifest URI with the engine.
 */
package com.dorsaren.sdk.webview;

import android.net.Uri;
import android.os.Handler;

import com.dorsaren.sdk.Dispatcher;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.LoadingResultsHolder;
import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.configuration.Config;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.loadtasks.CdnSegmentLoadTask;
import com.dorsaren.sdk.loadtasks.PlaylistDownloadTask;
import com.dorsaren.sdk.loadtasks.SimpleLoadTask;
import com.dorsaren.sdk.loadtasks.WebViewTaskLoad;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig;
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment;
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment$initTeleport$1;

public class WebViewTaskDispatcher extends Dispatcher {

    public final Engine engine;
    public final ConfigurationManager configurationManager;
    public final StatsAggregator statsAggregator;
    /**
     * Volatile because a task posted to the handler can write it on the handler's thread while
     * execute reads it on the caller's thread.
     */
    public volatile long bufferSize = 0;
    public ValvoroTVPlayerFragment$initTeleport$1 bufferSizeGetter;
    /**
     * When null, the buffer size is fetched synchronously on the calling thread.
     */
    public Handler handler;
    public final LoadingResultsHolder loadingResultsHolder;

    public WebViewTaskDispatcher(Engine engine,
                                 ConfigurationManager configurationManager,
                                 StatsAggregator statsAggregator,
                                 LoadingResultsHolder loadingResultsHolder) {
        this.engine = engine;
        this.configurationManager = configurationManager;
        this.statsAggregator = statsAggregator;
        this.loadingResultsHolder = loadingResultsHolder;
    }

    @Override
    public final Future execute(PlayerRequest request) {
        Future<PlayerResponse> checkfuture = loadingResultsHolder.getResult(request);
        // A request that already has a future in the holder gets that future back, and no new task
        // is submitted.
        if (checkfuture != null) {
            request.toString();
            return checkfuture;
        }

        Callable<PlayerResponse> loadTask = null;
        Config config = configurationManager.config;
        if (bufferSizeGetter != null) {
            if (handler == null) {
                bufferSize = bufferSizeGetter.getBufferSize();
            } else {
                // A posted update lands later, so the routing decision below uses the previous
                // value. Example: with minBufferSize 10, the first segment sees bufferSize 0 and
                // goes to the CDN.
                handler.post(() -> bufferSize = bufferSizeGetter.getBufferSize());
            }
        }

        if (request instanceof SimplePlayerRequest) {
            loadTask = new SimpleLoadTask((SimplePlayerRequest) request);
        } else if (request instanceof SegmentPlayerRequest) {
            SegmentPlayerRequest segmentPlayerRequest = ((SegmentPlayerRequest) request);
            Segment segment = segmentPlayerRequest.segment;
            Uri segmentUri = segment.uri;
            // Four conditions must all hold: an acceptor is set, the fragment check on its f$0
            // config and this segment returns true, config is non-null, and bufferSize >=
            // minBufferSize. The null test comes before minBufferSize, so short-circuiting avoids
            // dereferencing a null config.
            if ((segmentAcceptor != null && ValvoroTVPlayerFragment.$r8$lambda$nV4v4SJ1utwY2AwuynDp0AWBBj0((TeleportConfig) segmentAcceptor.f$0, segment)) &&
                    config != null && bufferSize >= config.minBufferSize) {
                Objects.toString(segmentUri);
                // The task gets the bufferSize value read at this moment, not a live reference to
                // the field.
                loadTask = new WebViewTaskLoad(engine, segmentPlayerRequest, bufferSize);
            } else {
                loadTask = new CdnSegmentLoadTask(segmentPlayerRequest, statsAggregator);
                Objects.toString(segmentUri);
            }
        }
        Future<PlayerResponse> future = executor.submit(loadTask);
        // Stored so that a repeat of the same request returns this future from the holder check
        // above.
        loadingResultsHolder.putResult(request, future);
        return future;
    }

    @Override
    public final Future execute(PlaylistPlayerRequest request, PlaylistTracker tracker) {
        PlaylistDownloadTask downloadTask = new PlaylistDownloadTask(request, tracker);
        Future future = executor.submit(downloadTask);
        // Runs on the calling thread right after submit without waiting for the download, and
        // passes the manifest URI string rather than its contents.
        engine.registerManifest(request.manifestUri.toString());
        return future;
    }
}
