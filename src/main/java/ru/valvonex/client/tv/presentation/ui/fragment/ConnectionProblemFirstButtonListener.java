/*
 * Dialog click listener that passes its connection problem handler and the clicked dialog, but not
 * the button index, to PlayerControlsFragment's static
 * _lambda$showConnectionProblemDialog$25$PlayerControlsFragment$48ea4622.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.content.DialogInterface;

import ru.valvonex.client.view.ConnectionProblemHandler;

final class ConnectionProblemFirstButtonListener implements DialogInterface.OnClickListener {
    private final ConnectionProblemHandler problemHandler;

    ConnectionProblemFirstButtonListener(ConnectionProblemHandler connectionProblemHandler) {
        this.problemHandler = connectionProblemHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerControlsFragment._lambda$showConnectionProblemDialog$25$PlayerControlsFragment$48ea4622(this.problemHandler, dialogInterface);
    }
}
