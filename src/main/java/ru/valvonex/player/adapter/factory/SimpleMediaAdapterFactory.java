/*
 * Fallback factory that plays through MediaPlayerAdapter or hands playback to a remote device.
 * getAdapterInner returns a remote adapter whenever both remote collaborators exist and a device
 * is connected, whatever the format; otherwise Mp4 formats, and BaseWidevine formats when Widevine
 * is supported, get a MediaPlayerAdapter, and everything else yields null. hasAdapterInner accepts
 * HlsVcas, Mp4 and supported BaseWidevine formats, and isUhdEnabled is always false, so hasAdapter
 * on this factory rejects every UHD format.
 */
package ru.valvonex.player.adapter.factory;

import android.content.Context;

import androidx.annotation.Nullable;

import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.format.BaseWidevine;
import ru.valvonex.models.format.HlsVcas;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaPlayerAdapter;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.tools.OkHttpHolder;

public class SimpleMediaAdapterFactory extends BaseMediaAdapterFactory {
    /**
     * Supplies the Widevine support flag and is passed to each adapter created here.
     */
    public final PlayerSettings mPlayerSettings;

    /**
     * This provider and the device controller may both be null; remote playback needs both of
     * them.
     */
    public final RemotePlayerAdapterProvider mRemoteAdapterProvider;
    public final RemoteDeviceController mRemoteDeviceController;

    public SimpleMediaAdapterFactory(@Nullable RemotePlayerAdapterProvider remoteAdapterProvider, @Nullable RemoteDeviceController deviceController, PlayerSettings playerSettings) {
        this.mRemoteAdapterProvider = remoteAdapterProvider;
        mRemoteDeviceController = deviceController;
        mPlayerSettings = playerSettings;
    }

    @Override
    public final MediaAdapter getAdapterInner(Context context, MediaFormat format, VideoUrl videoUrl, DrmInitializer drmInitializer, LimitedBandwidthMeter limitedBandwidthMeter, int drmscheme, VideoCacheProvider videoCacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider) {
        PlayerSettings playerSettings = mPlayerSettings;
        RemoteDeviceController remoteDeviceController = mRemoteDeviceController;
        // Remote playback is checked first and wins over every format.
        if (remoteDeviceController != null && mRemoteAdapterProvider != null) {
            RemoteDevice chromecast = remoteDeviceController.getConnectedDevice();
            if (chromecast != null) {
                return mRemoteAdapterProvider.getAdapter(context, chromecast, videoCacheProvider, playerSettings);
            }
        }
        if (format instanceof Mp4) {
            //TODO надо ли осуществлять сейчас просто вставку урла кэширования или прикручивать еще кеш для мп4?
            return new MediaPlayerAdapter(context, drmInitializer, videoCacheProvider, playerSettings);
        }
        final boolean isBaseWidevine = format instanceof BaseWidevine;
        // Example: a BaseWidevine format with IsWidevineSupported false, or any format that is
        // neither Mp4 nor BaseWidevine, returns null.
        return !isBaseWidevine || !mPlayerSettings.IsWidevineSupported ? null : new MediaPlayerAdapter(context, drmInitializer, videoCacheProvider, playerSettings);
    }

    @Override
    public final boolean hasAdapterInner(MediaFormat format) {
        // HlsVcas is reported as supported unconditionally, before the Mp4 and Widevine checks.
        if (format instanceof HlsVcas) return true;
        return format instanceof Mp4 ||
                (format instanceof BaseWidevine ? mPlayerSettings.IsWidevineSupported : false);
    }

    @Override
    public final boolean isUhdEnabled() {
        return false;
    }

}
