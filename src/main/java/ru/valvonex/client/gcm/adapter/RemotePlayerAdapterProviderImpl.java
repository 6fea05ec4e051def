/*
 * Picks the media adapter for a remote device: a DialRemoteDevice gets the no-op StubMediaAdapter,
 * so DialPlayerAdapter is not created here, and any other device is cast to CastRemoteDevice and
 * wrapped in a RemotePlayerAdapter.
 */
package ru.valvonex.client.gcm.adapter;

import android.content.Context;

import ru.valvonex.client.gcm.CastRemoteDevice;
import ru.valvonex.client.gcm.DialRemoteDevice;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDevice;

public class RemotePlayerAdapterProviderImpl implements RemotePlayerAdapterProvider {
    @Override
    public MediaAdapter getAdapter(Context context, RemoteDevice remoteDevice, VideoCacheProvider videoCacheProvider, PlayerSettings playerSettings) {
        MediaAdapter mediaAdapter;
        if (remoteDevice instanceof DialRemoteDevice) {
            mediaAdapter = new StubMediaAdapter();
        } else {
            // A device that is neither DIAL nor CastRemoteDevice fails this cast with
            // ClassCastException.
            mediaAdapter = new RemotePlayerAdapter(context, (CastRemoteDevice) remoteDevice, videoCacheProvider, playerSettings);
        }
        return mediaAdapter;
    }
}
