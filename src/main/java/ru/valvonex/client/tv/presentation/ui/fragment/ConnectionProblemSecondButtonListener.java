/*
 * Dialog click listener that passes its connection problem handler and the clicked dialog, but not
 * the button index, to PlayerControlsFragment's static
 * _lambda$showConnectionProblemDialog$26$PlayerControlsFragment$48ea4622, the $26 counterpart of
 * the first-button listener.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

import ru.valvonex.client.view.ConnectionProblemHandler;

final class ConnectionProblemSecondButtonListener implements DialogInterface.OnClickListener {
    private final ConnectionProblemHandler problemHandler;

    ConnectionProblemSecondButtonListener(ConnectionProblemHandler connectionProblemHandler) {
        this.problemHandler = connectionProblemHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerControlsFragment._lambda$showConnectionProblemDialog$26$PlayerControlsFragment$48ea4622(this.problemHandler, dialogInterface);
    }
}
