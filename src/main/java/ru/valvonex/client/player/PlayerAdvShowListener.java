/*
 * Show handler that marks the shared controller's dialog as visible and then tells its listener
 * that the dialog is showing.
 */
package ru.valvonex.client.player;

import android.content.DialogInterface;

final class PlayerAdvShowListener implements DialogInterface.OnShowListener {

    private final PlayerAdvDialogsController controller;

    PlayerAdvShowListener(PlayerAdvDialogsController controller) {
        this.controller = controller;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        controller.mAdvDialogVisible = true;
        controller.mPlayerAdvListener.onDialogShowed();
    }
}
