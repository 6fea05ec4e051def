/*
 * Builds video and audio ExoPlayer renderers for a progressive MP4 file read directly from the
 * video URL. Because there is no manifest to fetch, it overrides buildRenderers itself, and one
 * ExtractorSampleSource parses the container and supplies both renderers.
 */
package ru.valvonex.framework.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VideoUrl;

/**
 * Builds ExoPlayer renderers for MP4 files.
 */
@TargetApi(16)
/* package */class ExoPlayerMp4RenderersBuilder extends BaseExoPlayerRenderersBuilder {

    /**
     * Allocator chunk size of 64 * 1024 = 65,536 bytes.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Buffer cap: 256 * 65,536 = 16,777,216 bytes (16 MiB), shared by both tracks.
     */
    private static final int BUFFER_SEGMENT_COUNT = 256;

    /* package */ExoPlayerMp4RenderersBuilder(final Handler handler, final ExoPlayerListener listener) {
        super(handler, listener);
    }

    @Override
    public ExoPlayerAdapter.Renderers buildRenderers(final Context context, final int appIdentifier, int appVersion, String session, int contentId,
        final MediaFile mediaFile, final VideoUrl videoUrl) {
        // The bandwidth meter is attached only to the data source; a single file has no adaptive
        // track selection to read it.
        final DataSource dataSource = new DefaultUriDataSource(context, new DefaultBandwidthMeter(), "!!!TEST!!!");
        // videoUrl must be non-null because its url is parsed here, and the extractor works out
        // the container format from the data itself.
        final SampleSource sampleSource = new ExtractorSampleSource(
            Uri.parse(videoUrl.url), dataSource, new DefaultAllocator(BUFFER_SEGMENT_SIZE),
            BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        // Uses a 5000 ms joining time and a 50-frame dropped-frame threshold, and no DRM session
        // manager is passed to either renderer.
        final MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource, MediaCodecSelector.DEFAULT, 1, 5000, mHandler, mListener, 50);
        final MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, mHandler, mListener);

        // The two-argument Renderers carries no DRM session manager for a plain file.
        return new ExoPlayerAdapter.Renderers(videoRenderer, audioRenderer);
    }
}
