/*
 * Handles a tap on the download control of an item in the downloads block of the favourites
 * screen, with every dependency taken from the presenter. It finds the offline file at the tapped
 * position and opens the serial catalog for a compilation. For anything else it branches on
 * OfflineUtils.isAvailable: it either hands the file to playOfflineFile, or it reports a pause
 * through rocketInteractor and forwards the event key to downloadProgressInteractor.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.download.utils.OfflineUtils
import ru.valvonex.models.screen.FavouriteBlockType

internal class DownloadButtonClickAction(private val presenter: FavouriteScreenPresenter) {
    suspend operator fun invoke(click: FavouriteScreenEvents.FavouriteDownloadButtonClick) {
        // The result is null when contents is null or pos is out of range, and that null is still
        // passed to isAvailable and playOfflineFile below.
        val offlineFile = presenter.downloadsInteractor.contents?.getOrNull(click.pos)
        val isCurrentUserIvi = presenter.userController.isCurrentUserIvi
        presenter.userController.currentUserId
        val isAvailableOffline = OfflineUtils.isAvailable(
            offlineFile,
            isCurrentUserIvi,
            true,
            presenter.subscriptionController.hasAnyActiveSubscription(),
        )
        // The `== true` makes a missing file count as not a compilation, so it falls into the else
        // branch.
        if (offlineFile?.isCompilation() == true) {
            presenter.navigator.showOfflineCatalogSerial(offlineFile.compilation)
        } else {
            if (!isAvailableOffline) {
                presenter.navigator.playOfflineFile(
                    presenter.dialogsController,
                    offlineFile,
                    presenter.storageHandler,
                    true,
                )
            } else {
                val blockPosition = presenter.getBlockPosition(FavouriteBlockType.DOWNLOADS)
                // The pause is reported only for an existing file, but handleControlClick still
                // runs and uses the key from the event rather than from the file.
                offlineFile?.let {
                    presenter.rocketInteractor.pauseDownload(
                        offlineFile = offlineFile,
                        blockPos = blockPosition,
                        status = presenter.downloadProgressInteractor.mKeyToStatuses[offlineFile.key]
                    )
                }
                presenter.downloadProgressInteractor.handleControlClick(click.key)
            }
        }
    }
}
