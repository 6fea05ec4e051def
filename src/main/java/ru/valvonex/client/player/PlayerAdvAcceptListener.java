/*
 * Dialog OK-button handler that sets the shared controller's OK flag and then passes its stored
 * comments and intent on to onAdvAccepted.
 */
package ru.valvonex.client.player;

import android.content.DialogInterface;
import android.content.Intent;

final class PlayerAdvAcceptListener implements DialogInterface.OnClickListener {

    private final PlayerAdvDialogsController controller;
    private final String comments;
    private final Intent intent;

    PlayerAdvAcceptListener(PlayerAdvDialogsController controller, String comments, Intent intent) {
        this.controller = controller;
        this.comments = comments;
        this.intent = intent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Set before accepting, because the dismiss handler reads this flag to tell an OK press
        // from a cancel and then resets it.
        controller.mIsAdvDialogOkClicked = true;
        controller.onAdvAccepted(comments, intent);
    }
}
