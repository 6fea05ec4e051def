/*
 * Adapts a VersionData flow into a SearchQueryIconState flow that emits one icon state per
 * upstream item for a fixed query and presenter.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

internal class LiveSearchCatalogPresenterQueryIconFlow(
    private val upstream: Flow<@JvmSuppressWildcards VersionData>,
    private val query: CharSequence?,
    private val presenter: LiveSearchCatalogPresenter
) : Flow<@JvmWildcard SearchQueryIconState> {

    /**
     * Each call collects upstream anew, wrapping the downstream collector, so nothing runs until
     * collect is called.
     */
    override suspend fun collect(collector: FlowCollector<SearchQueryIconState>) = upstream.collect(
        collector = LiveSearchCatalogPresenterQueryIconCollector(
            collector = collector,
            query = query,
            presenter = presenter
        )
    )
}
