/*
 * Chooses a playback adapter for a media format: ExoPlayer when the rules allow it, otherwise a
 * wrapped base factory. A map keyed by format class can force the standard player or ExoPlayer,
 * and it also wraps whichever adapter is finally returned. UHD content uses ExoPlayer only when
 * UHD is enabled; other content follows the per-format preference or the global ExoPlayer flag.
 * hasAdapterInner and getAdapterInner apply the same format-family and Android API level rules,
 * and both fall back to the base factory.
 */
package ru.valvonex.framework.media.base;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.util.Map;

import junit.framework.Assert;

import ru.valvonex.framework.media.drm.DrmInitializer;
import ru.valvonex.framework.media.drm.UrlBinder;
import ru.valvonex.framework.media.exoplayer.ExoPlayerAdapter;
import ru.valvonex.framework.media.remoteplayer.RemotePlayerAdapter;
import ru.valvonex.framework.model.value.DashHevc;
import ru.valvonex.framework.model.value.DashPlayready;
import ru.valvonex.framework.model.value.DashWidevine;
import ru.valvonex.framework.model.value.Hls;
import ru.valvonex.framework.model.value.HlsAes;
import ru.valvonex.framework.model.value.MediaFormat;
import ru.valvonex.framework.model.value.Mp4;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.VideoUrl;

public class AdvancedMediaAdapterFactory extends BaseMediaAdapterFactory {
    private final boolean mIsUhdEnabled;
    private final boolean mIsExoPlayerEnabled;

    private final Map<Class<? extends MediaFormat>, PreferredPlayerProvider> mPreferredPlayerProviders;
    private final BaseMediaAdapterFactory mBaseFactory;

    /**
     * Package-private; both the provider map and the base factory must be non-null, or the asserts
     * fail.
     */
    AdvancedMediaAdapterFactory(boolean isUhdEnabled,
                                boolean isExoPlayerEnabled,
                                Map<Class<? extends MediaFormat>, PreferredPlayerProvider> preferredPlayerProviders,
                                BaseMediaAdapterFactory baseFactory) {
        Assert.assertNotNull(preferredPlayerProviders);
        Assert.assertNotNull(baseFactory);

        mIsUhdEnabled = isUhdEnabled;
        mIsExoPlayerEnabled = isExoPlayerEnabled;
        mPreferredPlayerProviders = preferredPlayerProviders;
        mBaseFactory = baseFactory;
    }

    private PreferredPlayer getPreferredPlayer(MediaFormat mediaFormat) {
        Assert.assertNotNull(mediaFormat);
        // Looked up by exact runtime class, so a subclass of a mapped format finds no provider.
        final PreferredPlayerProvider playerProvider = mPreferredPlayerProviders.get(mediaFormat.getClass());
        return (playerProvider != null) ? playerProvider.getPreferredPlayer() : null;
    }

    /**
     * An explicit preference overrides the global flag. If there is no provider, or the provider
     * returns null, the global ExoPlayer flag decides.
     */
    private boolean isExoPlayerPreferredAndEnabled(MediaFormat mediaFormat) {
        final PreferredPlayer preferredPlayer = getPreferredPlayer(mediaFormat);
        if (preferredPlayer != null) {
            switch (preferredPlayer) {
                case STANDARD_PLAYER:
                    return false;
                case EXO_PLAYER:
                    return true;
            }
        }

        return mIsExoPlayerEnabled;
    }

    /**
     * UHD content ignores the preference entirely: with isUhd true and UHD disabled, this returns
     * false even if the provider asks for EXO_PLAYER.
     */
    private boolean useExoPlayer(MediaFormat mediaFormat) {
        final boolean isContentUhd = mediaFormat.isUhd();
        return (!isContentUhd && isExoPlayerPreferredAndEnabled(mediaFormat))
                || (isContentUhd && mIsUhdEnabled);
    }

    @Override
    protected boolean isUhdEnabled() {
        return mIsUhdEnabled;
    }

    @Override
    protected boolean hasAdapterInner(MediaFormat mediaFormat) {
        boolean result = false;
        if (useExoPlayer(mediaFormat)) {
            // Mp4, HLS, HLS-AES and HEVC DASH need API 16 (JELLY_BEAN); Widevine and PlayReady
            // DASH need API 18 (JELLY_BEAN_MR2). Other formats never get ExoPlayer here.
            if (mediaFormat instanceof Mp4 || mediaFormat instanceof Hls || mediaFormat instanceof HlsAes || mediaFormat instanceof DashHevc) {
                result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN);
            } else if (mediaFormat instanceof DashWidevine || mediaFormat instanceof DashPlayready) {
                result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
            }
        }

        // True if either ExoPlayer can take the format or the base factory can.
        return result || mBaseFactory.hasAdapterInner(mediaFormat);
    }

    @Override
    protected MediaAdapter getAdapterInner(Context context, Looper playerLooper, VersionInfo versionInfo,
                                           MediaFormat mediaFormat, VideoUrl videoUrl, boolean checkVideoStreams, boolean checkAudioStreams,
                                           UrlBinder urlBinder, DrmInitializer drmInitializer) {
        MediaAdapter mediaAdapter = null;

        // For Mp4 the base factory is asked first. A RemotePlayerAdapter result is returned at
        // once, without ExoPlayer and without the provider's wrapping.
        if (mediaFormat instanceof Mp4) {
            mediaAdapter = mBaseFactory.getAdapterInner(context, playerLooper, versionInfo, mediaFormat, videoUrl,
                    checkVideoStreams, checkAudioStreams, urlBinder, drmInitializer);
            if (mediaAdapter instanceof RemotePlayerAdapter) {
                return mediaAdapter;
            }
        }
        // Any non-remote Mp4 adapter from the base factory is dropped here; the base factory is
        // asked again below only if ExoPlayer is not used.
        mediaAdapter = null;
        if (useExoPlayer(mediaFormat)) {
            if (mediaFormat instanceof Mp4 || mediaFormat instanceof Hls || mediaFormat instanceof HlsAes || mediaFormat instanceof DashHevc) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mediaAdapter = new ExoPlayerAdapter(context, playerLooper, checkVideoStreams, checkAudioStreams);
                }
            } else if (mediaFormat instanceof DashWidevine || mediaFormat instanceof DashPlayready) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mediaAdapter = new ExoPlayerAdapter(context, playerLooper, checkVideoStreams, checkAudioStreams);
                }
            }
        }

        // Reached when ExoPlayer is not chosen or the API level is too low.
        if (mediaAdapter == null) {
            mediaAdapter = mBaseFactory.getAdapterInner(context, playerLooper, versionInfo, mediaFormat, videoUrl,
                    checkVideoStreams, checkAudioStreams, urlBinder, drmInitializer);
        }

        // Wrapping applies both to ExoPlayer adapters and to base-factory adapters.
        if (mediaAdapter != null) {
            final PreferredPlayerProvider playerProvider = mPreferredPlayerProviders.get(mediaFormat.getClass());
            if (playerProvider != null) {
                mediaAdapter = playerProvider.wrapMediaAdapter(mediaAdapter);
            }
        }

        return mediaAdapter;
    }
}
