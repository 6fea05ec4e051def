package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

import ru.valvonex.client.view.ConnectionProblemHandler;

/**
 * The other connection-problem dialog button listener. It forwards the captured handler and the
 * dialog to a different static method.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$27 implements DialogInterface.OnClickListener {
    private final ConnectionProblemHandler arg$1;

    PlayerControlsFragment$$Lambda$27(ConnectionProblemHandler connectionProblemHandler) {
        this.arg$1 = connectionProblemHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerControlsFragment._lambda$showConnectionProblemDialog$26$PlayerControlsFragment$48ea4622(this.arg$1, dialogInterface);
    }
}
