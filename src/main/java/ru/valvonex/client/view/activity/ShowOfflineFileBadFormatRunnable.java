/*
 * Shows the bad-format error dialog for an offline file on the player view. It passes the file and
 * a flag for whether a retry is shown, both captured at construction.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.models.OfflineFile;

final class ShowOfflineFileBadFormatRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;
    private final OfflineFile offlineFile;
    private final boolean showRetry;

    ShowOfflineFileBadFormatRunnable(PlayerViewPresenterImpl presenter, OfflineFile offlineFile, boolean showRetry) {
        this.presenter = presenter;
        this.offlineFile = offlineFile;
        this.showRetry = showRetry;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showOfflineFileBadFormatErrorDialog(offlineFile, showRetry);
    }
}
