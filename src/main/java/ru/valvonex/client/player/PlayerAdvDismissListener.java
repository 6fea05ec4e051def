package ru.valvonex.client.player;

import android.content.DialogInterface;

final class PlayerAdvDismissListener implements DialogInterface.OnDismissListener {

    private final PlayerAdvDialogsController controller;

    PlayerAdvDismissListener(PlayerAdvDialogsController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // A dismiss that did not come from the OK button counts as a cancel
        if (controller.mIsAdvDialogOkClicked) {
            // Reset so the next dialog's dismiss is not taken for an OK press.
            controller.mIsAdvDialogOkClicked = false;
        } else {
            controller.mPlayerAdvListener.onDialogCancelled();
        }
        // After a dismiss the controller holds no dialog and reports it hidden.
        controller.mAdvDialogVisible = false;
        controller.mAdvDialog = null;
    }
}
