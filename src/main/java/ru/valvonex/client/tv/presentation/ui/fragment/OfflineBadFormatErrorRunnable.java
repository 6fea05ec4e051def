/*
 * Shows an error for an offline file whose format cannot be played. The message is chosen by
 * whether the content is a serial, and the dialog's OK button is bound to the fragment and the
 * offline file.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.ErrorHelper;
import ru.valvonex.models.OfflineFile;

final class OfflineBadFormatErrorRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final boolean isSerial;
    private final OfflineFile offlineFile;

    OfflineBadFormatErrorRunnable(PlayerControlsFragment playerControlsFragment, boolean isSerial, OfflineFile offlineFile) {
        this.fragment = playerControlsFragment;
        this.isSerial = isSerial;
        this.offlineFile = offlineFile;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        boolean isSerial = this.isSerial;
        OfflineFile offlineFile = this.offlineFile;
        // When isSerial is true the serial message is used; otherwise the video message is used.
        String string = playerControlsFragment.getString(isSerial ? R.string.error_offline_serial_bad_format : R.string.error_offline_video_bad_format);
        // The dialog has one button labelled with R.string.error_ok, whose action is
        // PlayerControlsFragment$$Lambda$31, built with this fragment and the offline file. The
        // error is reported as ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, and the final argument is
        // false.
        playerControlsFragment.mErrorHelper.onError$7f22fed3$24d2f5e6(BaseErrorHelper.AppError.ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, string, new ErrorHelper.DialogButtonConfig(R.string.error_ok, new PlayerControlsFragment$$Lambda$31(playerControlsFragment, offlineFile)), false);
    }
}
