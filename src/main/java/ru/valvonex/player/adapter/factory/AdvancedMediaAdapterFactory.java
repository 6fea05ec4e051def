/*
 * Chooses the MediaAdapter that plays a given format and URL, favouring an ExoPlayerAdapter and
 * otherwise handing the request to a wrapped BaseMediaAdapterFactory. getAdapterInner runs three
 * stages in order: a local URL always gets an ExoPlayerAdapter, then a remote adapter from the
 * wrapped factory wins, then useExoPlayer and a fixed list of format classes decide between an
 * ExoPlayerAdapter and the wrapped factory's answer. hasAdapterInner reports support with the same
 * format list, so the two methods must be kept in step. useExoPlayer combines a stored preference,
 * the UHD setting, a per-class preferred-player lookup and the global ExoPlayer flag.
 */
package ru.valvonex.player.adapter.factory;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.Dash;
import ru.valvonex.models.format.DashAdaptive;
import ru.valvonex.models.format.DashHevc;
import ru.valvonex.models.format.DashHevcDd;
import ru.valvonex.models.format.DashPlayready;
import ru.valvonex.models.format.DashPlayreadyAdaptive;
import ru.valvonex.models.format.DashPlayreadySingle;
import ru.valvonex.models.format.DashSingle;
import ru.valvonex.models.format.DashWidevine;
import ru.valvonex.models.format.DashWidevineAdaptive;
import ru.valvonex.models.format.DashWidevineSingle;
import ru.valvonex.models.format.Hls;
import ru.valvonex.models.format.HlsAes;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

/**
 * Фабрика генерирующая адаптер
 * Производит первичную фильтрацию
 */
@SuppressWarnings("ReturnCount")
public class AdvancedMediaAdapterFactory extends BaseMediaAdapterFactory {
    public final PlayerSettings mPlayerSettings;
    /**
     * Keyed by the exact runtime class of a format, so a subclass does not match its parent's
     * entry, and a class with no entry falls back to the global ExoPlayer flag.
     */
    public final Map<Class<? extends MediaFormat>, PreferredPlayerProvider> mPreferredPlayerProviders;
    /**
     * Fallback factory used for remote playback and for any format this factory does not turn into
     * an ExoPlayerAdapter.
     */
    public final BaseMediaAdapterFactory mBaseFactory;
    /**
     * May be null; it is only passed through to each ExoPlayerAdapter created here.
     */
    public final AbTestsManager mAbTestsManager;

    /**
     * The provider map and base factory are asserted non-null; playerSettings is not checked, yet
     * isUhdEnabled and useExoPlayer dereference it.
     */
    public AdvancedMediaAdapterFactory(Map<Class<? extends MediaFormat>,
            PreferredPlayerProvider> preferredPlayerProviders, BaseMediaAdapterFactory baseFactory,
            PlayerSettings playerSettings, @Nullable AbTestsManager abTestsManager) {
        mPlayerSettings = playerSettings;
        mAbTestsManager = abTestsManager;
        Assert.assertNotNull(preferredPlayerProviders);
        Assert.assertNotNull(baseFactory);
        mPreferredPlayerProviders = preferredPlayerProviders;
        mBaseFactory = baseFactory;
    }

    @Override
    public final boolean isUhdEnabled() {
        return mPlayerSettings.IsUhdEnabled;
    }

    @Override
    public final MediaAdapter getAdapterInner(Context context, MediaFormat format, VideoUrl url, DrmInitializer drmInitializer,
                                                 LimitedBandwidthMeter limitedBandwidthMeter, int drmscheme,
                                                 VideoCacheProvider videoCacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider) {
        if (url.isLocal()) {
            // Если плеер используется для проигрывания локального видео
            return new ExoPlayerAdapter(context, limitedBandwidthMeter, videoCacheProvider, okHttpProvider, mPlayerSettings, mAbTestsManager);
        }

        // The base factory is asked first only to learn whether it yields a remote adapter; a
        // non-remote result is dropped, and the base factory may be asked a second time at the
        // end.
        MediaAdapter mediaAdapter = mBaseFactory.getAdapterInner(context, format, url, drmInitializer, limitedBandwidthMeter, drmscheme, videoCacheProvider, okHttpProvider);
        if (mediaAdapter != null && mediaAdapter.isRemote()) return mediaAdapter;

        mediaAdapter = null;
        if (useExoPlayer(format)) {
            // Non-DRM containers and the DRM DASH variants get the same adapter type; any format
            // outside both lists falls through to the base factory even when useExoPlayer returned
            // true.
            if (format instanceof Mp4 || format instanceof Hls || format instanceof HlsAes ||
                    format instanceof DashHevc || format instanceof DashHevcDd ||
                    format instanceof Dash || format instanceof DashSingle) {
                mediaAdapter = new ExoPlayerAdapter(context, limitedBandwidthMeter, videoCacheProvider, okHttpProvider, mPlayerSettings, mAbTestsManager);
            } else if (format instanceof DashWidevine ||
                    format instanceof DashPlayready ||
                    format instanceof DashAdaptive ||
                    format instanceof DashWidevineAdaptive ||
                    format instanceof DashWidevineSingle ||
                    format instanceof DashPlayreadySingle ||
                    format instanceof DashPlayreadyAdaptive) {
                mediaAdapter = new ExoPlayerAdapter(context, limitedBandwidthMeter, videoCacheProvider, okHttpProvider, mPlayerSettings, mAbTestsManager);
            }
        }

        // Example: for a Dash format with useExoPlayer false, mediaAdapter stays null and the base
        // factory's result, possibly null, is returned.
        return mediaAdapter == null ? mBaseFactory.getAdapterInner(context, format, url, drmInitializer, limitedBandwidthMeter, drmscheme, videoCacheProvider, okHttpProvider) : mediaAdapter;
    }

    @Override
    public final boolean hasAdapterInner(MediaFormat format) {
        // Same format list as getAdapterInner, OR-ed with the base factory's support, so a format
        // counts as supported when either path can play it; hasAdapter still applies the UHD gate
        // before this runs.
        return (useExoPlayer(format) && (format instanceof Mp4 ||
                format instanceof Hls ||
                format instanceof HlsAes ||
                format instanceof DashHevc ||
                format instanceof DashHevcDd ||
                format instanceof Dash ||
                format instanceof DashSingle ||
                format instanceof DashWidevine ||
                format instanceof DashPlayready ||
                format instanceof DashAdaptive ||
                format instanceof DashWidevineAdaptive ||
                format instanceof DashWidevineSingle ||
                format instanceof DashPlayreadySingle ||
                format instanceof DashPlayreadyAdaptive)) ||
                mBaseFactory.hasAdapterInner(format);
    }

    /**
     * Decides whether ExoPlayer should play this format; the checks run in priority order and the
     * first one that applies decides.
     */
    public final boolean useExoPlayer(MediaFormat format) {
        final boolean isUhd = format.Quality.isUhd();

        // With the default media player flag and the stored pref_force_use_media_player preference
        // (default false) both on, any format whose name is a key in Mp4.FORMATS_BY_NAME is
        // refused ExoPlayer, even when it is UHD.
        if (mPlayerSettings.IsDefaultMediaplayer) {
            boolean forceUseMediaPlayer = PreferencesManager.sInstance.get("pref_force_use_media_player", false);
            final String formatName = format.Name;
            if (forceUseMediaPlayer) {
                final ContentFormat mp4Format = Mp4.FORMATS_BY_NAME.get(formatName);
                if (mp4Format != null) return false;
            }
        }

        // UHD formats follow only the UHD setting and skip the per-class preference.
        if (isUhd) return mPlayerSettings.IsUhdEnabled;

        final Class<? extends MediaFormat> formatClass = format.getClass();
        final PreferredPlayerProvider preferredPlayerProvider = mPreferredPlayerProviders.get(formatClass);
        PreferredPlayer preferredPlayer = null;
        if (preferredPlayerProvider != null)
            preferredPlayer = preferredPlayerProvider.getPreferredPlayer();

        // Example: STANDARD_PLAYER gives false, EXO_PLAYER gives true, and a missing provider or a
        // null or other preference falls back to IsExoplayerEnabled.
        return preferredPlayer == PreferredPlayer.STANDARD_PLAYER ? false : preferredPlayer == PreferredPlayer.EXO_PLAYER ? true : mPlayerSettings.IsExoplayerEnabled;
    }

}
