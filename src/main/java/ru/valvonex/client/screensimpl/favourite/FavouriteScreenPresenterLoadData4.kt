/*
 * Handles a failed purchases load by hiding the purchases and purchases-motivation blocks and
 * firing a purchases state built from an empty list.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState

internal class FavouriteScreenPresenterLoadData4(
  private val presenter: FavouriteScreenPresenter,
) {
  suspend operator fun invoke(collector: FlowCollector<FavouritePurchasesItemsState>, e: Throwable) {
    presenter.setIsBlockVisible(false, FavouriteBlockType.PURCHASES, FavouriteBlockType.PURCHASES_MOTIVATION)
    // Counting down on failure too keeps the await in FavouriteScreenPresenterLoadData8 from
    // missing this block's count.
    presenter.countDownOnboardingLatch.countDown()
    presenter.fireState(FavouriteItemStateFactory.createPurchasesState(emptyList(), presenter.strings, presenter.subscriptionController))
  }
}
