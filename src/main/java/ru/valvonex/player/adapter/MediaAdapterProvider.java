/*
 * Abstracts how player code gets an AdvancedMediaAdapterFactory built from player settings, a
 * remote-adapter provider, a remote device controller and A/B test state. It also supplies the
 * MediaFilter paired with a given factory.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.factory.AdvancedMediaAdapterFactory;
import ru.valvonex.player.adapter.factory.MediaAdapterFactory;
import ru.valvonex.player.adapter.factory.MediaFilter;
import ru.valvonex.player.cast.RemoteDeviceController;

public interface MediaAdapterProvider {
    AdvancedMediaAdapterFactory getFactory(PlayerSettings playerSettings, RemotePlayerAdapterProvider remotePlayerAdapterProvider, RemoteDeviceController remoteDeviceController, AbTestsManager abTestsManager);

    MediaFilter getMediaFilter(MediaAdapterFactory mediaAdapterFactory);
}
