/*
 * Dialog button handler that holds one value whose meaning depends on kind, either an Intent or a
 * comments string, and reports acceptance to the shared controller with the other argument null.
 */
package ru.valvonex.client.player;

import android.content.DialogInterface;
import android.content.Intent;

final class PlayerAdvClickListener implements DialogInterface.OnClickListener {

    private final PlayerAdvDialogsController controller;
    private final Object value;
    private final int kind;

    PlayerAdvClickListener(PlayerAdvDialogsController controller, Object value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // kind 0 carries an Intent to start, any other kind carries the comments string
        switch (kind) {
            case 0:
                // With kind 0 the value must be an Intent; a value of any other type makes this
                // cast throw ClassCastException.
                Intent intent = (Intent) value;
                controller.mIsAdvDialogOkClicked = true;
                controller.onAdvAccepted(null, intent);
                return;
            default:
                controller.mIsAdvDialogOkClicked = true;
                controller.onAdvAccepted((String) value, null);
        }
    }
}
