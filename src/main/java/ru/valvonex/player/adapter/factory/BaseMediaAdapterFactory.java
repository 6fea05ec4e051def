/*
 * Base for adapter factories: hasAdapter lets a UHD format through only when the subclass reports
 * isUhdEnabled, then defers to hasAdapterInner, while creating the adapter is left to
 * getAdapterInner.
 */
package ru.valvonex.player.adapter.factory;

import android.content.Context;

import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.OkHttpHolder;

public abstract class BaseMediaAdapterFactory implements MediaAdapterFactory {

    @Override
    public final boolean hasAdapter(final MediaFormat format) {
        // Example: a UHD format on a factory whose isUhdEnabled returns false yields false without
        // calling hasAdapterInner.
        return (!format.Quality.isUhd() || isUhdEnabled()) && hasAdapterInner(format);
    }

    /**
     * Consulted by hasAdapter only for UHD formats.
     */
    public abstract boolean isUhdEnabled();
    public abstract boolean hasAdapterInner(MediaFormat format);

    public abstract MediaAdapter getAdapterInner(Context context, MediaFormat format, VideoUrl videoUrl, DrmInitializer drmInitializer,
                                                    LimitedBandwidthMeter limitedBandwidthMeter, int drmscheme,
                                                    VideoCacheProvider videoCacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider);
}
