/*
 * Turns each purchases list from the upstream flow into a purchases items state. Before every emit
 * it updates the purchases block's visibility and counts down the onboarding latch. It runs only
 * while a collector is collecting.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState

internal class FavouriteScreenPresenterLoadDataMap2(private val upstream: Flow<List<IContent>>,
                                                    private val presenter: FavouriteScreenPresenter) : Flow<FavouritePurchasesItemsState> {
    override suspend fun collect(collector: FlowCollector<FavouritePurchasesItemsState>) {
        upstream.collect { purchases ->
            val hasContent = purchases.isNotEmpty()
            presenter.setIsBlockVisible(hasContent, FavouriteBlockType.PURCHASES)
            // The latch is counted down once per upstream list, so repeated emissions count it
            // down repeatedly.
            presenter.countDownOnboardingLatch.countDown()
            val state = FavouriteItemStateFactory.createPurchasesState(purchases, presenter.strings, presenter.subscriptionController)
            collector.emit(state)
        }
    }
}
