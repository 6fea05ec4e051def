/*
 * Turns each watch-later array from the upstream flow into a watch-later items state for the
 * collector. For every emission it first updates the watch-later block's visibility and counts
 * down the onboarding latch, then emits. Nothing runs until collect is called.
 */
package ru.valvonex.client.screensimpl.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState

internal class FavouriteScreenPresenterLoadDataMap1(private val upstream: Flow<Array<UserlistContent>>,
                                                    private val presenter: FavouriteScreenPresenter) : Flow<FavouriteWatchLaterItemsState> {
    override suspend fun collect(collector: FlowCollector<FavouriteWatchLaterItemsState>) {
        upstream.collect { userlistContents ->
            val hasContent = userlistContents.isNotEmpty()
            presenter.setIsBlockVisible(hasContent, FavouriteBlockType.WATCH_LATER)
            presenter.countDownOnboardingLatch.countDown()
            val state = FavouriteItemStateFactory.createWatchLaterState(userlistContents, presenter.strings, presenter.subscriptionController)
            collector.emit(state)
        }
    }
}
