/*
 * Runs a local HTTP server between a player and remote origins: paths ending in m3u8 or mpd are
 * treated as HLS or DASH manifests, and everything else as a segment. Each request becomes a
 * player request, is handed to the dispatcher, awaited on the serving thread, and returned wrapped
 * in a ClosableResponseDecorator that shares the loading-results holder. serveManifest sets the
 * playlistTracker that later segment lookups go through, and start must run before serving because
 * it creates the trackers. Any exception while serving becomes a 500 plain-text reply.
 */
package com.dorsaren.sdk;

import android.net.Uri;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.dash.DashPlaylistTracker;
import com.dorsaren.sdk.playlists.dash.LocalOrigin;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;
import com.dorsaren.sdk.playlists.hls.HlsPlaylistTracker;

import fi.iki.elonen.NanoHTTPD;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public class HttpProxy extends NanoHTTPD {

    /**
     * The $ anchor with find matches only a trailing suffix, e.g. /a/index.m3u8 matches but
     * /a/m3u8.ts does not; no dot is required, so /a/xm3u8 matches too.
     */
    public final static Pattern hlsPattern = Pattern.compile("(m3u8)$");
    public final static Pattern dashPattern = Pattern.compile("(mpd)$");

    public final Dispatcher dispatcher;
    public final LoadingResultsHolder loadingResults;
    public TeleportEventsImpl teleportEvents;
    public ManifestsTracker manifestsTracker;
    public LocalOrigin localOrigin;


    public enum ManifestType {DASH, HLS, UNKNOWN}

    public PlaylistTracker playlistTracker;

    public HlsPlaylistTracker hlsTracker;
    public DashPlaylistTracker dashTracker;

    public HttpProxy(final int port,
                     Dispatcher dispatcher,
                     LoadingResultsHolder loadingResults) {
        super("localhost", port);
        this.dispatcher = dispatcher;
        this.loadingResults = loadingResults;
        // Provisional origin built from the constructor port; start replaces it with the hostname
        // and port the socket actually bound, which can differ when port 0 requests any free port.
        this.localOrigin = new LocalOrigin("http", "localhost", port);
    }

    @Override
    public final Response serve(final HTTPSession session) {
        final String requestUri = session.uri;
        Response response;
        try {
            ManifestType type = ManifestType.UNKNOWN;
            if (hlsPattern.matcher(requestUri).find())
                type = ManifestType.HLS;
            else if (dashPattern.matcher(requestUri).find())
                type = ManifestType.DASH;
            response = type != ManifestType.UNKNOWN ?
                    serveManifest(type, session) :
                    serveSegment(session);
        } catch (Exception exc) {
            // Only the cause is reported, so an exception thrown without a cause yields the 500
            // reply with no listener event; ExecutionException from Future.get carries the
            // dispatcher's failure as its cause.
            if (teleportEvents != null && exc.getCause() != null) teleportEvents.onError(exc.getCause());
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Teleport internal error");
        }
        return response;
    }

    public final void start() {
        try {
            // Starts listening with a 60000 ms socket read timeout; the second argument is
            // NanoHTTPD's daemon flag, so server threads do not keep the JVM alive.
            start(60000, true);
        } catch (Throwable throwable) {
            // Checked failures are rethrown unwrapped; the throw keyword only satisfies the
            // compiler, since sneakyThrow itself never returns.
            throw sneakyThrow(throwable);
        }
        // Rebuilt after binding so the trackers below see the real hostname and listening port.
        localOrigin = new LocalOrigin("http", getHostname(), getListeningPort());
        hlsTracker = new HlsPlaylistTracker(localOrigin.name + "://" + localOrigin.address);
        dashTracker = new DashPlaylistTracker(localOrigin);
        manifestsTracker = new ManifestsTracker(localOrigin);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged.
        throw (T) throwable;
    }

    public final Response serveManifest(final ManifestType type, final HTTPSession session) throws InterruptedException, ExecutionException {
        // A null result falls back to the HLS tracker for HLS requests only; DASH requests with no
        // match get the 400 reply.
        Uri uri = manifestsTracker.getManifest(session);

        // playlistTracker is shared state: the last manifest type served decides which tracker
        // serveSegment uses for all later segment requests.
        if (type == ManifestType.DASH) playlistTracker = dashTracker;
        else if (type == ManifestType.HLS) {
            playlistTracker = hlsTracker;

            if (uri == null) uri = hlsTracker.getPlaylistUri(Id.fromUri(session.uri));
        }

        if (uri == null)
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "application/vnd.apple.mpegurl", "Playlist with path: " + session.uri + " not unknown in TeleportSDK");

        final PlaylistPlayerRequest request = new PlaylistPlayerRequest(uri, session);
        final Future<PlayerResponse> responseFuture = dispatcher.execute(request, playlistTracker);
        // Blocks the NanoHTTPD worker thread until the dispatcher finishes; a failure surfaces as
        // ExecutionException and becomes a 500 in serve.
        final PlayerResponse response = responseFuture.get();

        // Wrapping ties closing the reply stream to the loading-results reference count for this
        // request's tag.
        ClosableResponseDecorator closableResponse = new ClosableResponseDecorator(request, response, loadingResults);

        copyHeaders(response, closableResponse);

        return closableResponse;
    }

    /**
     * Adds each upstream header to the client reply; status, MIME type, body and length are
     * already set by the decorator's constructor.
     */
    public static void copyHeaders(PlayerResponse response, ClosableResponseDecorator closableResponse) {
        for (Map.Entry<String, String> entry : response.getHeaders().entrySet()) {
            closableResponse.addHeader(entry.getKey(), entry.getValue());
        }
    }

    public final ClosableResponseDecorator serveSegment(HTTPSession session) throws InterruptedException, ExecutionException {
        // Rebuild the full request URI from the local origin, path and query string
        final Uri.Builder builder = new Uri.Builder();
        Uri parsedRequestUri = builder.scheme("http").encodedAuthority(localOrigin.address).encodedPath(session.uri).encodedQuery(session.queryParameterString).build();
        String tag = parsedRequestUri.toString();


        Id requestId = Id.fromUri(parsedRequestUri);

        PlayerRequest request;
        final PlayerResponse response;
        Future<PlayerResponse> responseFuture;

        try {
            // Segments known to the tracker are fetched as a SegmentPlayerRequest carrying the
            // tracker's Segment.
            final Segment originalSegment = playlistTracker.getSegment(Id.fromUri(parsedRequestUri));
            request = new SegmentPlayerRequest(originalSegment, session);
            responseFuture = dispatcher.execute(request);
        } catch (NoSuchSegmentException exc) {
            playlistTracker.toString();
            requestId.toString();
            Uri originUri;
            // HLS trackers resolve the upstream URI through getOtherUri; other trackers use the
            // playlist URI for the same Id.
            if (playlistTracker instanceof HlsPlaylistTracker) {
                final HlsPlaylistTracker hlsTracker = (HlsPlaylistTracker)playlistTracker;
                originUri = hlsTracker.getOtherUri(requestId);
            }
            else originUri = playlistTracker.getPlaylistUri(requestId);
            final Uri originSegmentUri = parsedRequestUri.buildUpon().scheme(originUri.getScheme()).encodedAuthority(originUri.getEncodedAuthority()).build();
            request = new SimplePlayerRequest(originSegmentUri, session);
            responseFuture = dispatcher.execute(request);
        }
        // Both branches meet here; the worker blocks until the response is ready.
        response = responseFuture.get();

        ClosableResponseDecorator clientResponse = new ClosableResponseDecorator(request, response, loadingResults);

        copyHeaders(response, clientResponse);

        return clientResponse;
    }
}
