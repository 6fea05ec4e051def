/*
 * Wraps a flow of unfinished item arrays so that each emitted array becomes an unfinished items
 * state titled with the unfinished-title string, after updating the continue block's visibility.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.UnfinishedItemState

class FavouriteScreenPresenterLoadUnfinishedMap(
  private val source: Flow<Array<UnfinishedItemState>>,
  private val presenter: FavouriteScreenPresenter,
): Flow<FavouriteUnfinishedItemsState>  {
  override suspend fun collect(collector: FlowCollector<FavouriteUnfinishedItemsState>) {
    source.collect { states ->
      presenter.setIsBlockVisible(states.isNotEmpty(), FavouriteBlockType.CONTINUE, null)
      // The latch is counted down on every emission, not only the first.
      presenter.countDownOnboardingLatch.countDown()
      collector.emit(FavouriteUnfinishedItemsState().apply {
        itemStates = states
        title = presenter.strings.getString(R.string.favourite_unfinished_title)
      })
    }
  }
}
