/*
 * Wraps a VersionData flow so that collecting it yields one query icon state per upstream
 * emission, passing the mapping to a FireChangeQueryIconCollector with the same query and
 * presenter.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.version.VersionData

class FireChangeQueryIconFlow(
    private val flow: Flow<VersionData?>,
    private val query: CharSequence?,
    private val presenter: LiveSearchScreenPresenter,
) : Flow<SearchQueryIconState> {
    override suspend fun collect(collector: FlowCollector<SearchQueryIconState>) {
        flow.collect(FireChangeQueryIconCollector(collector, query, presenter))
    }
}
