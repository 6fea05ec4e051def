/*
 * Dialog button listener that closes the player controls fragment; it ignores which dialog and
 * which button fired it, so any click closes.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

final class CloseFragmentClickListener implements DialogInterface.OnClickListener {
    private final PlayerControlsFragment fragment;

    CloseFragmentClickListener(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.close();
    }
}
