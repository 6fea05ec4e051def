/*
 * Keeps a reference to whichever player controller is connected, setting it on connect and
 * clearing it to null on disconnect.
 */
package ru.valvonex.client.player;

import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;

public final class XiaomiSyncsDelegate extends EmptyPlayerControllerDelegate implements PlayerController.ControllerConnectedListener {

    private IPlayerController mPlayerController;

    @Override
    public void onControllerConnected(final IPlayerController controller) {
        // The field is reassigned only when a different controller connects; reconnecting the same
        // instance changes nothing.
        if (mPlayerController != controller) {
            mPlayerController = controller;
        }
    }

    @Override
    public void onControllerDisconnected() {
        mPlayerController = null;
    }

}
