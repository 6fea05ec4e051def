/*
 * Turns a parsed DASH manifest into a video and an audio ExoPlayer renderer, plus the DRM session
 * manager they share when the manifest is protected. For a live manifest with a UTC timing
 * element, the clock offset is resolved first, blocking for up to five seconds, because the chunk
 * sources read the offset when they are built. Protection is detected from the first period, and
 * the content format then picks a Widevine or PlayReady session manager whose key-request callback
 * fetches licenses over HTTP. Both chunk sources share one load control and one bandwidth meter,
 * and the renderers are returned together with the DRM manager.
 */
package ru.valvonex.framework.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.dash.mpd.UtcTimingElement;
import com.google.android.exoplayer.dash.mpd.UtcTimingElementResolver;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.MediaFormat;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.IoUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.NetworkUtils;

/**
 * Builds ExoPlayer renderers for DASH streams.
 */
@TargetApi(16)
/* package */class ExoPlayerDashRenderersBuilder extends BaseExoPlayerManifestedRenderersBuilder<MediaPresentationDescription> {

    /**
     * Allocator chunk size, 64 * 1024 = 65,536 bytes; the per-track buffer limits below are counts
     * of these chunks.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Video buffer cap: 200 * 65,536 = 13,107,200 bytes (12.5 MiB).
     */
    private static final int VIDEO_BUFFER_SEGMENTS = 200;
    /**
     * Audio buffer cap: 54 * 65,536 = 3,538,944 bytes (3.375 MiB), about a quarter of the video
     * budget.
     */
    private static final int AUDIO_BUFFER_SEGMENTS = 54;
    /**
     * How far behind the live edge, in milliseconds (30 s), the chunk sources aim to play dynamic
     * manifests.
     */
    private static final long LIVE_EDGE_LATENCY_MS = 30000;

    /**
     * Offset between server time and the device's elapsed-realtime clock, passed to both DASH
     * chunk sources; it stays 0 unless a UTC timing element resolves. It is volatile because the
     * resolver callback writes it and the building thread reads it after the latch, possibly on
     * different threads.
     */
    private volatile long mElapsedRealtimeOffsetMs = 0;

    /* package */ExoPlayerDashRenderersBuilder(final Handler handler, final ExoPlayerListener listener) {
        super(handler, listener);
    }

    @Override
    protected MediaPresentationDescriptionParser getParser() {
        return new MediaPresentationDescriptionParser();
    }

    @Override
    protected ExoPlayerAdapter.Renderers buildRenderersInner(final Context context, final int appIdentifier, final int appVersion, final String session, final int contentId,
        MediaFile mediaFile, VideoUrl videoUrl,
        UriDataSource manifestUriStreamDataSource,
        ManifestFetcher<MediaPresentationDescription> manifestFetcher,
        final MediaPresentationDescription manifest) throws UnsupportedDrmException {
        final boolean haveContentProtection;
        final boolean filterHdContent;
        final StreamingDrmSessionManager drmSessionManager;

        // Only live manifests that carry a UTC timing element need the offset, and static ones
        // keep 0. This step must run before the chunk sources are built, because they copy the
        // field at construction.
        if (manifest.dynamic && manifest.utcTiming != null) {
            elapseRealtimeOffset(manifestUriStreamDataSource, manifestFetcher, manifest);
        }

        // A protected manifest needs a session manager matching the content format. An
        // unrecognised format fails with REASON_UNSUPPORTED_SCHEME instead of playing without
        // keys.
        haveContentProtection = hasContentProtection(manifest);
        if (haveContentProtection) {
            // MediaDrm, used by both session managers, needs API 18 (JELLY_BEAN_MR2), so older
            // devices fail early with an instantiation error.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR);
            } else if (MediaFormat.isDashWidevine(videoUrl.contentFormat)) {
                filterHdContent = false;
                // The session manager runs its DRM work on the handler's looper and reports events
                // to the same listener as the renderers.
                drmSessionManager = StreamingDrmSessionManager.newWidevineInstance(mHandler.getLooper(), new MediaDrmCallback() {

                    @TargetApi(18)
                    @Override
                    public byte[] executeProvisionRequest(final UUID uuid, final MediaDrm.ProvisionRequest request) {
                        return new byte[0];
                    }

                    @TargetApi(18)
                    @Override
                    public byte[] executeKeyRequest(final UUID uuid, final MediaDrm.KeyRequest request) throws IOException, UnsupportedDrmException {
                        // The license URL comes from the key request, and a fixed proxy URL is
                        // used when the request gives none.
                        String url = request.getDefaultUrl();
                        if (TextUtils.isEmpty(url)) {
                            url = "https://license.example/proxy/";
                        }

                        // The URL is rebuilt from its parts so that app_version, session,
                        // content_id and the optional asset parameter are appended after any query
                        // it already had; for example, an existing query a=1 stays first and the
                        // new parameters follow it.
                        final Uri uri = Uri.parse(url);
                        final Uri.Builder uriBuilder = new Uri.Builder();
                        uriBuilder.scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath()).query(uri.getQuery());
                        uriBuilder.appendQueryParameter("app_version", Integer.toString(appVersion)).
                            appendQueryParameter("session", session).
                            appendQueryParameter("content_id", Integer.toString(contentId));
                        // The asset parameter is added only when a media file with a non-empty DRM
                        // asset id was given; mediaFile may be null.
                        if (mediaFile != null && !TextUtils.isEmpty(mediaFile.mdrm_asset_id)) {
                            uriBuilder.appendQueryParameter("asset", mediaFile.mdrm_asset_id);
                        }

                        // One-element arrays let the anonymous handlers pass the response code and
                        // any exception back out, since the locals they capture must be final.
                        final int[] responseCodes = new int[] { 0 };
                        final Exception[] excepions = new Exception[] { null };
                        // Sends the key request's data as the POST body with an
                        // application/octet-stream content type, and reads the whole response body
                        // into memory.
                        final byte[] result = NetworkUtils.handleConnection(uriBuilder.build().toString(), "POST", "application/octet-stream",
                            new NetworkUtils.OutputHandler() {
                                @Override
                                public byte[] getOutputBytes(final OutputStream outputStream) throws IOException {
                                    return request.getData();
                                }
                            },
                            new NetworkUtils.InputHandler<byte[]>() {
                                @Override
                                public byte[] handleInput(final InputStream inputStream) throws IOException {
                                    return IoUtils.readBytes(inputStream, false);
                                }
                            },
                            new NetworkUtils.ResponseHandler() {
                                @Override
                                public void handleResponseCode(final int responseCode) {
                                    responseCodes[0] = responseCode;
                                }

                                @Override
                                public void handleException(final Exception exception) {
                                    excepions[0] = exception;
                                }
                            });

                        // Failures are checked in order: a nonzero response code recorded by the
                        // handler, then a recorded exception, then an empty body. Each one becomes
                        // UnsupportedDrmException with its cause attached; for example, a recorded
                        // 403 is wrapped as HttpErrorException(403).
                        if (responseCodes[0] != 0) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new NetworkUtils.HttpErrorException(responseCodes[0]));
                        }
                        if (excepions[0] != null) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, excepions[0]);
                        }
                        if (ArrayUtils.isEmpty(result)) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR);
                        }
                        return result;
                    }
                }, null, mHandler, mListener);
            } else if (MediaFormat.isDashPlayready(videoUrl.contentFormat)) {
                filterHdContent = false;
                drmSessionManager = StreamingDrmSessionManager.newPlayReadyInstance(mHandler.getLooper(), new MediaDrmCallback() {

                    @TargetApi(18)
                    @Override
                    public byte[] executeProvisionRequest(final UUID uuid, final MediaDrm.ProvisionRequest request) {
                        return new byte[0];
                    }

                    @TargetApi(18)
                    @Override
                    public byte[] executeKeyRequest(final UUID uuid, final MediaDrm.KeyRequest request) throws IOException, UnsupportedDrmException {
                        // PlayReady has no fallback URL, so the key request fails when the request
                        // carries no default URL.
                        final String url = request.getDefaultUrl();
                        if (TextUtils.isEmpty(url)) {
                            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR);
                        }
                        // The request data is POSTed unchanged, with no extra headers or query
                        // parameters, and the response body is returned as the license.
                        return Util.executePost(url, request.getData(), null);
                    }
                }, null, mHandler, mListener);
            } else {
                throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
            }
        } else {
            // Clear content gets a null session manager for both renderers.
            filterHdContent = false;
            drmSessionManager = null;
        }

        // One load control is shared by the video and audio sample sources, so their buffering is
        // managed together against a single allocator.
        final LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
        // One bandwidth meter feeds both data sources and both adaptive evaluators, so both tracks
        // adapt to the same throughput estimate.
        final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        // Build the video renderer.
        final DataSource videoDataSource =
            new DefaultUriDataSource(context, bandwidthMeter, "!!!TEST!!!");
        // The chunk source keeps the manifest fetcher so it can follow manifest refreshes. It
        // takes the offset as it stands now, after the UTC step has finished or timed out.
        final ChunkSource videoChunkSource = new DashChunkSource(manifestFetcher,
            DefaultDashTrackSelector.newVideoInstance(context, true, filterHdContent),
            videoDataSource,
            new FormatEvaluator.AdaptiveEvaluator(bandwidthMeter), LIVE_EDGE_LATENCY_MS,
            mElapsedRealtimeOffsetMs, null, null, appIdentifier);
        // Caps video buffering at BUFFER_SEGMENT_SIZE * VIDEO_BUFFER_SEGMENTS bytes. appIdentifier
        // goes where the library expects an event source id, and the event handler and listener
        // are null.
        final ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, loadControl, BUFFER_SEGMENT_SIZE * VIDEO_BUFFER_SEGMENTS, null, null, appIdentifier);
        // Allows 5000 ms to join playback and reports dropped frames to the listener once 50
        // accumulate. The true flag lets clear samples play before keys arrive.
        final MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoSampleSource, MediaCodecSelector.DEFAULT, 1, 5000, drmSessionManager,
            true, mHandler, mListener, 50);

        // Build the audio renderer.
        final DataSource audioDataSource =
            new DefaultUriDataSource(context, bandwidthMeter, "!!!TEST!!!");
        // Audio mirrors the video setup, with the default audio track selector and a smaller
        // buffer cap.
        final ChunkSource audioChunkSource = new DashChunkSource(manifestFetcher,
            DefaultDashTrackSelector.newAudioInstance(),
            audioDataSource,
            new FormatEvaluator.AdaptiveEvaluator(bandwidthMeter), LIVE_EDGE_LATENCY_MS,
            mElapsedRealtimeOffsetMs, null, null, appIdentifier);
        final ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl, BUFFER_SEGMENT_SIZE * AUDIO_BUFFER_SEGMENTS, null, null, appIdentifier);
        // Uses the same DRM session manager as video, which is null for clear content.
        final MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource, MediaCodecSelector.DEFAULT, drmSessionManager, true, mHandler, mListener);

        // The DRM manager is returned with the renderers and is null when the stream is clear.
        return new ExoPlayerAdapter.Renderers(videoRenderer, audioRenderer, drmSessionManager);
    }

    /**
     * Resolves the manifest's UTC timing element into mElapsedRealtimeOffsetMs, blocking the
     * caller until the resolver answers or 5000 ms pass. On an error, timeout or interrupt, the
     * field keeps its previous value, which is 0 on the first call.
     */
    private void elapseRealtimeOffset(final UriDataSource manifestUriStreamDataSource,
        final ManifestFetcher<MediaPresentationDescription> manifestFetcher,
        final MediaPresentationDescription manifest) {
        // Either callback counts the latch down once, so await returns as soon as a result or an
        // error arrives.
        final CountDownLatch offsetReadyEvent = new CountDownLatch(1);
        // The manifest's load-complete timestamp anchors the offset computed from the resolved
        // server time.
        UtcTimingElementResolver.resolveTimingElement(manifestUriStreamDataSource, manifest.utcTiming, manifestFetcher.getManifestLoadCompleteTimestamp(),
            new UtcTimingElementResolver.UtcTimingCallback() {
                @Override
                public void onTimestampResolved(final UtcTimingElement utcTiming, final long elapsedRealtimeOffsetMs) {
                    ExoPlayerDashRenderersBuilder.this.mElapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
                    offsetReadyEvent.countDown();
                }

                @Override
                public void onTimestampError(final UtcTimingElement utcTiming, final IOException e) {
                    L.ee("Failed to resolve UtcTiming element [" + utcTiming + "]", e);
                    offsetReadyEvent.countDown();
                }
            });
        try {
            // The await result is ignored, so a timeout is treated like an error and building goes
            // on with the current offset.
            offsetReadyEvent.await(5000, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            // Continue with whatever offset is known.
        }
    }

    /**
     * Returns true as soon as any adaptation set of known type in the first period declares
     * content protection. Sets of TYPE_UNKNOWN are skipped, a period with no sets yields false,
     * and later periods are not examined.
     */
    private boolean hasContentProtection(final MediaPresentationDescription manifest) {
        final Period period = manifest.getPeriod(0);
        boolean result = false;
        for (final AdaptationSet adaptationSet : period.adaptationSets) {
            if (adaptationSet.type != AdaptationSet.TYPE_UNKNOWN && adaptationSet.hasContentProtection()) {
                result = true;
                break;
            }
        }
        return result;
    }
}
