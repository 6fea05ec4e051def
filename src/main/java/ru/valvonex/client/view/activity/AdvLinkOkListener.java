/*
 * OK-button callback that holds only a link. A click hands the link and a null intent to the
 * controller, so no activity is started.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final /* synthetic */ class AdvLinkOkListener implements DialogInterface.OnClickListener {
    private final PlayerAdvDialogsController controller;
    private final String link;

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.controller.onAdvDialogOkClick(this.link, null);
    }

    AdvLinkOkListener(PlayerAdvDialogsController controller, String link) {
        this.controller = controller;
        this.link = link;
    }
}
