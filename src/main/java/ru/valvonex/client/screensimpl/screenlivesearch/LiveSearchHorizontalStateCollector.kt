/*
 * Turns each interactor result into a horizontal search state and forwards it downstream. The
 * state is built from the result's search results and the presenter's resource, subscription and
 * time helpers.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivesearch.factory.LiveSearchHorizontalItemStateFactory
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.models.screen.state.LiveSearchHorizontalState

class LiveSearchHorizontalStateCollector(private val downstream: FlowCollector<LiveSearchHorizontalState>,
                                         private val presenter: LiveSearchScreenPresenter) : FlowCollector<LiveSearchInteractor.Result> {
    override suspend fun emit(value: LiveSearchInteractor.Result) {
        val horizontalState = ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchHorizontalItemStateFactory.createLiveSearchHorizontalState(value.liveSearchResults,
            presenter.mResourceWrapper, presenter.mSubscriptionController, presenter.mTimeProvider)
        // When the result asks for preloading, a preloading item is appended after all search
        // items, so it ends up last in that emitted list.
        if (value.appendPreloading) {
            val preloading = LiveSearchHorizontalItemStateFactory.createPreloadingState()
            horizontalState.items = horizontalState.items + preloading
        }
        downstream.emit(horizontalState)
    }
}
