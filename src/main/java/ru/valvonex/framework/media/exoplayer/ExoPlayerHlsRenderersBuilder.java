/*
 * Builds a video and an audio ExoPlayer renderer for an HLS playlist that has already been fetched
 * and parsed. A single HlsChunkSource, given the playlist as a master, picks variants using a
 * shared bandwidth meter. One HlsSampleSource feeds both renderers, so audio and video are read
 * from the same chunks. No DRM session manager is created, so the two-argument Renderers result
 * carries none.
 */
package ru.valvonex.framework.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;
import com.google.android.exoplayer.util.ManifestFetcher;

import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VideoUrl;

/**
 * Builds ExoPlayer renderers for HLS streams.
 */
@TargetApi(16)
/* package */class ExoPlayerHlsRenderersBuilder extends BaseExoPlayerManifestedRenderersBuilder<HlsPlaylist> {

    /**
     * Allocator chunk size of 64 * 1024 = 65,536 bytes.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Buffer cap: 256 * 65,536 = 16,777,216 bytes (16 MiB), shared by audio and video because
     * there is one sample source.
     */
    private static final int BUFFER_SEGMENT_COUNT = 256;

    /* package */ExoPlayerHlsRenderersBuilder(final Handler handler, final ExoPlayerListener listener) {
        super(handler, listener);
    }

    @Override
    protected UriLoadable.Parser<HlsPlaylist> getParser() {
        return new HlsPlaylistParser();
    }

    @Override
    protected ExoPlayerAdapter.Renderers buildRenderersInner(final Context context, final int appIdentifier, int appVersion, String session, int contentId,
        MediaFile mediaFile, VideoUrl videoUrl,
        UriDataSource manifestUriStreamDataSource,
        final ManifestFetcher<HlsPlaylist> manifestFetcher,
        final HlsPlaylist manifest) throws MediaCodecUtil.DecoderQueryException {
        final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        // Shared timestamp adjusters keep sample times continuous across chunks that come from
        // different variants.
        final PtsTimestampAdjusterProvider timestampAdjusterProvider = new PtsTimestampAdjusterProvider();

        final DataSource dataSource = new DefaultUriDataSource(context, bandwidthMeter, "!!!TEST!!!");
        // The true flag marks the playlist as a master playlist, and ADAPTIVE_MODE_SPLICE lets
        // variant switches splice new chunks onto buffered ones instead of waiting for a boundary.
        final HlsChunkSource chunkSource = new HlsChunkSource(true, dataSource, manifest,
            DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
            timestampAdjusterProvider, HlsChunkSource.ADAPTIVE_MODE_SPLICE);
        // A fresh load control and allocator serve this one source; appIdentifier is passed as the
        // event source id, and no event listener is attached.
        final HlsSampleSource sampleSource = new HlsSampleSource(chunkSource, new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE)),
            BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE, null, null, appIdentifier);

        // Both renderers read the same sample source, with a 5000 ms joining time and a 50-frame
        // dropped-frame threshold, as in the other builders.
        final MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource, MediaCodecSelector.DEFAULT, 1, 5000, mHandler, mListener, 50);
        final MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, mHandler, mListener);

        return new ExoPlayerAdapter.Renderers(videoRenderer, audioRenderer);
    }
}
