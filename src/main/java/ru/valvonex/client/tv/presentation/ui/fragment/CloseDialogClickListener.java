/*
 * Dialog click listener that closes the owning player controls fragment whichever button was
 * pressed; the which index is not read.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

import ru.valvonex.models.OfflineFile;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    private final PlayerControlsFragment fragment;
    private final OfflineFile file;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.close();
    }

    CloseDialogClickListener(PlayerControlsFragment fragment, OfflineFile file) {
        this.fragment = fragment;
        this.file = file;
    }
}
