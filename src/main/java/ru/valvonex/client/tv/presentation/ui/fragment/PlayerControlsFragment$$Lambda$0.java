package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the player fragment, whichever button was pressed.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$0 implements DialogInterface.OnClickListener {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$0(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.arg$1.close();
    }
}
