package ru.valvonex.player.adapter;

import android.content.Context;

import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDevice;

/**
 * Makes the adapter that plays on a connected cast device.
 */
public interface RemotePlayerAdapterProvider {

    MediaAdapter getAdapter(Context context, RemoteDevice remoteDevice, VideoCacheProvider videoCacheProvider, PlayerSettings playerSettings);
}
