package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

import ru.valvonex.client.view.ConnectionProblemHandler;

/**
 * One of two connection-problem dialog button listeners. It forwards the captured handler and the
 * dialog, ignoring which button was pressed.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$26 implements DialogInterface.OnClickListener {
    private final ConnectionProblemHandler arg$1;

    PlayerControlsFragment$$Lambda$26(ConnectionProblemHandler connectionProblemHandler) {
        this.arg$1 = connectionProblemHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerControlsFragment._lambda$showConnectionProblemDialog$25$PlayerControlsFragment$48ea4622(this.arg$1, dialogInterface);
    }
}
