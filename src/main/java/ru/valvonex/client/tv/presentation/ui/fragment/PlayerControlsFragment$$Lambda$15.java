package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.Intent;

import ru.valvonex.client.view.ConnectionProblemHandler;

final /* synthetic */ class PlayerControlsFragment$$Lambda$15 implements ConnectionProblemHandler {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$15(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void handleConnectionProblem(boolean haveConnectFromServer) {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        // When haveConnectFromServer is true, system settings open with request code 200.
        // Otherwise the player closes.
        if (haveConnectFromServer) {
            playerControlsFragment.startActivityForResult(new Intent("android.settings.SETTINGS"), 200);
        } else {
            playerControlsFragment.close();
        }
    }
}
