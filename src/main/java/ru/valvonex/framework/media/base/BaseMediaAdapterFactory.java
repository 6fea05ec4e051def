/*
 * Template for adapter factories: the public hasAdapter and getAdapter apply a shared UHD filter,
 * then delegate to the subclass's inner methods. getAdapter turns the VideoUrl's content format
 * name into a MediaFormat. It returns null when the URL is missing, the format name is empty, or
 * the filter rejects the format.
 */
package ru.valvonex.framework.media.base;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer.MediaCodecUtil;

import ru.valvonex.framework.media.drm.DrmInitializer;
import ru.valvonex.framework.media.drm.UrlBinder;
import ru.valvonex.framework.model.value.MediaFormat;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.L;

public abstract class BaseMediaAdapterFactory implements MediaAdapterFactory {
    protected abstract boolean isUhdEnabled();

    protected abstract boolean hasAdapterInner(MediaFormat mediaFormat);

    protected abstract MediaAdapter getAdapterInner(Context context, Looper playerLooper,
                                                    VersionInfo versionInfo,
                                                    MediaFormat mediaFormat,
                                                    VideoUrl videoUrl,
                                                    boolean checkVideoStreams,
                                                    boolean checkAudioStreams,
                                                    UrlBinder urlBinder, DrmInitializer drmInitializer);

    /**
     * Returns true to reject. Non-UHD formats are never rejected. UHD is rejected when disabled,
     * when the decoder query throws, or when the largest decodable H.264 frame is smaller than the
     * quality's frame. For example, a 1920x1080 limit (2073600) is below 3840x2160 (8294400), so
     * that format is rejected.
     */
    private boolean filterUhd(MediaFormat mediaFormat) {
        boolean result = false;
        if (mediaFormat.isUhd()) {
            if (isUhdEnabled()) {
                try {
                    result = MediaCodecUtil.maxH264DecodableFrameSize() < mediaFormat.Quality.getFrameSize();
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    L.e(e);
                    result = true;
                }
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean hasAdapter(MediaFormat mediaFormat) {
        return !filterUhd(mediaFormat) && hasAdapterInner(mediaFormat);
    }

    /**
     * Final, so every subclass shares this URL parsing and UHD filtering before its own
     * getAdapterInner runs.
     */
    @Override
    public final MediaAdapter getAdapter(Context context, Looper playerLooper,
                                   VersionInfo versionInfo,
                                   VideoUrl videoUrl,
                                   boolean checkVideoStreams,
                                   boolean checkAudioStreams,
                                   UrlBinder urlBinder, DrmInitializer drmInitializer) {
        MediaAdapter mediaAdapter = null;
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl.contentFormat)) {
            final MediaFormat mediaFormat = MediaFormat.fromName(videoUrl.contentFormat);
            if (!filterUhd(mediaFormat)) {
                mediaAdapter = getAdapterInner(context, playerLooper, versionInfo, mediaFormat, videoUrl, checkVideoStreams, checkAudioStreams, urlBinder,
                        drmInitializer);
            }
        }
        return mediaAdapter;
    }
}
