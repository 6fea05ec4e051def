/*
 * Turns each nullable search-result response into a VibeResultState and forwards it downstream,
 * reading presenter resources, strings and the interactor's item count at emission time.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.vibesearch.factory.VibeSearchFactory
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.vibesearch.CheckSearchResultResponse

class MakeVibeSearchResponseCollector(
    private val collector: FlowCollector<VibeResultState>,
    private val searchQuery: String,
    private val presenter: VibeSearchScreenPresenter
) : FlowCollector<CheckSearchResultResponse?> {
    override suspend fun emit(value: CheckSearchResultResponse?) {
        // A null response still yields one state, the empty-result message for the same query, so
        // each upstream value produces exactly one downstream emission.
        val resultState = if (value != null) {
            VibeSearchFactory.createState(
                value,
                searchQuery,
                presenter.resources,
                presenter.strings,
                presenter.vibeInteractor.currentItemsCount
            )
        } else VibeSearchFactory.createEmptyResultMessageState(
            searchQuery,
            presenter.strings
        )
        collector.emit(resultState)
    }
}
