/*
 * Dialog button handler that closes the player purchase flow through the purchaser's listener,
 * whichever button was pressed.
 */
package ru.valvonex.client.utils;

import android.content.DialogInterface;

public final class PlayerPurchaserCloseListener implements DialogInterface.OnClickListener {
    private final PlayerPurchaser purchaser;

    public PlayerPurchaserCloseListener(PlayerPurchaser purchaser) {
        this.purchaser = purchaser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        purchaser.mListener.close();
    }
}
