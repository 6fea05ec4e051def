/*
 * Handles a failed watch-history load by hiding the history and history-motivation blocks and
 * firing a history state built from an empty array.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState

internal class FavouriteScreenPresenterLoadData6(
  private val presenter: FavouriteScreenPresenter,
) {
  suspend operator fun invoke(collector: FlowCollector<FavouriteHistoryItemsState>, e: Throwable) {
    presenter.setIsBlockVisible(false, FavouriteBlockType.HISTORY, FavouriteBlockType.HISTORY_MOTIVATION)
    // Counted down on failure as well, so the onboarding check awaiting the latch is not held back
    // by history.
    presenter.countDownOnboardingLatch.countDown()
    presenter.fireState(FavouriteItemStateFactory.createHistoryState(arrayOf<WatchHistoryContent>(), presenter.strings, presenter.subscriptionController))
  }
}
