/*
 * Turns each watch-history array from the upstream flow into a history items state, with the
 * history block shown only when the array has entries.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState

internal class FavouriteScreenPresenterLoadDataMap3(private val upstream: Flow<Array<WatchHistoryContent>>,
                                                    private val presenter: FavouriteScreenPresenter) : Flow<FavouriteHistoryItemsState> {
    override suspend fun collect(collector: FlowCollector<FavouriteHistoryItemsState>) {
        upstream.collect { watchHistoryContent ->
            val hasContent = watchHistoryContent.isNotEmpty()
            presenter.setIsBlockVisible(hasContent, FavouriteBlockType.HISTORY)
            // Visibility and the latch are both updated before emit, once per upstream array, even
            // when the array is empty.
            presenter.countDownOnboardingLatch.countDown()
            val state = FavouriteItemStateFactory.createHistoryState(watchHistoryContent, presenter.strings, presenter.subscriptionController)
            // The collector receives exactly one state per upstream array.
            collector.emit(state)
        }
    }
}
