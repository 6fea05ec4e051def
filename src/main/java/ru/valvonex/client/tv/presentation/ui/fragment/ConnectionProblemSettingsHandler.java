/*
 * Handles a connection problem for PlayerControlsFragment by either opening the system settings
 * screen or closing the player, depending on the flag passed to it.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.Intent;

import ru.valvonex.client.view.ConnectionProblemHandler;

final class ConnectionProblemSettingsHandler implements ConnectionProblemHandler {
    private final PlayerControlsFragment fragment;

    ConnectionProblemSettingsHandler(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void handleConnectionProblem(boolean haveConnectFromServer) {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        // When haveConnectFromServer is true, system settings open with request code 200.
        // Otherwise the player closes.
        if (haveConnectFromServer) {
            // The action string is the value of Settings.ACTION_SETTINGS. Started through the
            // fragment, the settings screen's result returns to the fragment's onActivityResult
            // with request code 200.
            playerControlsFragment.startActivityForResult(new Intent("android.settings.SETTINGS"), 200);
        } else {
            playerControlsFragment.close();
        }
    }
}
