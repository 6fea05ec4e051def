/*
 * Adapts each array of light content from an upstream flow into a horizontal recommends state. The
 * factory builds that state using the presenter's subscription controller, then the state is
 * passed to the downstream collector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.factory.LiveSearchHorizontalItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

internal class SearchHorizontalRecommendsCollector(
    private val collector: FlowCollector<LiveSearchRecommendsHorizontalState>,
    private val presenter: SearchScreenPresenter,
) : FlowCollector<Array<LightContent>> {

    override suspend fun emit(data: Array<LightContent>) {
        val state = LiveSearchHorizontalItemStateFactory.create(data, presenter.subscriptionController)
        collector.emit(state)
    }
}
