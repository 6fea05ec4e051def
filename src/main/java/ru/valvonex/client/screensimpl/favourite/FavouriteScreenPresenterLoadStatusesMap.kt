/*
 * Wraps a flow of download statuses so that collecting it collects the source and turns each
 * status into a downloads items state built by FavouriteItemStateFactory.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState

class FavouriteScreenPresenterLoadStatusesMap(
  private val source: Flow<DownloadProgressInteractor.Status>,
  private val presenter: FavouriteScreenPresenter,
): Flow<FavouriteDownloadsItemsState> {
  override suspend fun collect(collector: FlowCollector<FavouriteDownloadsItemsState>) {
    source.collect { status ->
      val state = FavouriteItemStateFactory.createDownloadState(
        presenter.downloadsInteractor.contents,
        presenter.strings,
        presenter.userController,
        presenter.subscriptionController,
        status
      )
      collector.emit(state)
    }
  }
}
