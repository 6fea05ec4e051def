/*
 * Turns each array of offline files from the upstream flow into a downloads items state, setting
 * the downloads block's visibility from whether the array has entries.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState

internal class FavouriteScreenPresenterLoadDataMap4(private val upstream: Flow<Array<OfflineFile>>,
                                                    private val presenter: FavouriteScreenPresenter) : Flow<FavouriteDownloadsItemsState> {
    override suspend fun collect(collector: FlowCollector<FavouriteDownloadsItemsState>) {
        upstream.collect { offlineFiles ->
            val hasContent = offlineFiles.isNotEmpty()
            presenter.setIsBlockVisible(hasContent, FavouriteBlockType.DOWNLOADS)
            presenter.countDownOnboardingLatch.countDown()
            // Only this mapper also counts down the downloads latch, once per upstream array,
            // before emitting.
            presenter.countDownDownloadsLatch.countDown()
            // The factory also receives the user controller, and null for its last argument.
            val state = FavouriteItemStateFactory.createDownloadState(offlineFiles, presenter.strings, presenter.userController,
                    presenter.subscriptionController, null)
            collector.emit(state)
        }
    }
}
