/*
 * Dismiss callback that only clears the controller's visibility flag, so that flag turns false
 * whenever the dialog closes.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final /* synthetic */ class AdvDialogHiddenListener implements DialogInterface.OnDismissListener {
    private final PlayerAdvDialogsController controller;

    public final void onDismiss(DialogInterface dialogInterface) {
        this.controller.mAdvDialogVisible = false;
    }

    AdvDialogHiddenListener(PlayerAdvDialogsController controller) {
        this.controller = controller;
    }
}
