/*
 * OK-button callback that holds both a link and an intent. A click hands both to the controller,
 * which marks the click as an OK, reports the link to its listener and then starts the intent.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

final /* synthetic */ class AdvLinkAndIntentOkListener implements DialogInterface.OnClickListener {
    private final PlayerAdvDialogsController controller;
    private final String link;
    private final Intent actionCall;

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.controller.onAdvDialogOkClick(this.link, this.actionCall);
    }

    AdvLinkAndIntentOkListener(PlayerAdvDialogsController controller, String link, Intent actionCall) {
        this.controller = controller;
        this.link = link;
        this.actionCall = actionCall;
    }
}
