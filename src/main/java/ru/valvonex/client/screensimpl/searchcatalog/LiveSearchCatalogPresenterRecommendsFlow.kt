/*
 * Wraps a LightContent-array flow so that collecting it goes through
 * LiveSearchCatalogPresenterRecommendsCollector and yields one recommendations state per upstream
 * array.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

internal class LiveSearchCatalogPresenterRecommendsFlow(
    private val upstream: Flow<@JvmSuppressWildcards Array<LightContent>>,
    private val presenter: LiveSearchCatalogPresenter
) : Flow<@JvmWildcard LiveSearchRecommendsHorizontalState> {

    /**
     * Collects the upstream anew on each call.
     */
    override suspend fun collect(
        collector: FlowCollector<LiveSearchRecommendsHorizontalState>
    ) = upstream.collect(
        collector = LiveSearchCatalogPresenterRecommendsCollector(
            collector = collector,
            presenter = presenter
        )
    )
}
