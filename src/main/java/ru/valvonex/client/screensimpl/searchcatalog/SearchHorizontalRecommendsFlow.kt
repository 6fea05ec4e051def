/*
 * Wraps a flow of content arrays so that collecting it yields horizontal recommends states. Each
 * collect call subscribes to the upstream flow again through a fresh
 * SearchHorizontalRecommendsCollector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

internal class SearchHorizontalRecommendsFlow(
    private val flow: Flow<Array<LightContent>>,
    private val presenter: SearchScreenPresenter,
) : Flow<LiveSearchRecommendsHorizontalState> {

    override suspend fun collect(collector: FlowCollector<LiveSearchRecommendsHorizontalState>) {
        flow.collect(SearchHorizontalRecommendsCollector(collector, presenter))
    }
}
