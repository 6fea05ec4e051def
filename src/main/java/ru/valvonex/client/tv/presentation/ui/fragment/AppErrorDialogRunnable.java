/*
 * Shows an AppError dialog over PlayerControlsFragment whenever the task runs, with a single OK
 * button. The fragment and the error are captured at construction, but the background check
 * happens at run time, so a task posted while in the foreground still shows nothing if the
 * fragment has gone to the background by then.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.ErrorHelper;

final class AppErrorDialogRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final BaseErrorHelper.AppError appError;

    /**
     * Both references are stored as given, so the dialog reports the error held at construction
     * time.
     */
    AppErrorDialogRunnable(PlayerControlsFragment playerControlsFragment, BaseErrorHelper.AppError appError) {
        this.fragment = playerControlsFragment;
        this.appError = appError;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        BaseErrorHelper.AppError appError = this.appError;
        // The error dialog appears only in the foreground. Its single OK button uses the
        // fragment's shared error-dialog listener.
        if (!playerControlsFragment.isOnBackground()) {
            playerControlsFragment.mErrorHelper.onError$2ae85643(appError, new ErrorHelper.DialogButtonConfig(R.string.error_ok, playerControlsFragment.mErrorDialogOkButtonClickListener));
        }
    }
}
