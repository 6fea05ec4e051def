package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.ErrorHelper;

final /* synthetic */ class PlayerControlsFragment$$Lambda$16 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final BaseErrorHelper.AppError arg$2;

    PlayerControlsFragment$$Lambda$16(PlayerControlsFragment playerControlsFragment, BaseErrorHelper.AppError appError) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = appError;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        BaseErrorHelper.AppError appError = this.arg$2;
        // The error dialog appears only in the foreground. Its single OK button uses the
        // fragment's shared error-dialog listener.
        if (!playerControlsFragment.isOnBackground()) {
            playerControlsFragment.mErrorHelper.onError$2ae85643(appError, new ErrorHelper.DialogButtonConfig(R.string.error_ok, playerControlsFragment.mErrorDialogOkButtonClickListener));
        }
    }
}
