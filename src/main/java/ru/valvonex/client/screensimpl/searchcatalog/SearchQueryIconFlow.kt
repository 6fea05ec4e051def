/*
 * Turns a flow of version data into icon states for one query by delegating each value to
 * SearchQueryIconCollector. A different query needs a new instance.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

internal class SearchQueryIconFlow(
    private val flow: Flow<VersionData>,
    private val query: CharSequence?,
    private val presenter: SearchScreenPresenter,
) : Flow<SearchQueryIconState> {

    override suspend fun collect(collector: FlowCollector<SearchQueryIconState>) {
        flow.collect(SearchQueryIconCollector(collector, query, presenter))
    }
}
