/*
 * Dismiss callback for the advert dialog. It reports a cancel unless an OK click was recorded,
 * then passes the dismissal to an optional wrapped listener and clears the controller's dialog
 * reference.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final /* synthetic */ class AdvDialogDismissListener implements DialogInterface.OnDismissListener {
    private final PlayerAdvDialogsController controller;
    private final DialogInterface.OnDismissListener listener;

    public final void onDismiss(DialogInterface dialogInterface) {
        PlayerAdvDialogsController controller = this.controller;
        DialogInterface.OnDismissListener listener = this.listener;
        if (controller.mIsAdvDialogOkClicked) {
            // Resetting the flag means the next dialog counts as cancelled unless its own OK click
            // sets it again.
            controller.mIsAdvDialogOkClicked = false;
        } else {
            controller.mPlayerAdvListener.onAdvCancelled();
        }
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
        controller.mAdvDialog = null;
    }

    AdvDialogDismissListener(PlayerAdvDialogsController controller, DialogInterface.OnDismissListener listener) {
        this.controller = controller;
        this.listener = listener;
    }
}
