/*
 * OK-button callback that holds only an intent. A click passes a null link and the intent to the
 * controller, which records the click, notifies its listener and starts the intent.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

final /* synthetic */ class AdvIntentOkListener implements DialogInterface.OnClickListener {
    private final PlayerAdvDialogsController controller;
    private final Intent actionCall;

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.controller.onAdvDialogOkClick(null, this.actionCall);
    }

    AdvIntentOkListener(PlayerAdvDialogsController controller, Intent actionCall) {
        this.controller = controller;
        this.actionCall = actionCall;
    }
}
