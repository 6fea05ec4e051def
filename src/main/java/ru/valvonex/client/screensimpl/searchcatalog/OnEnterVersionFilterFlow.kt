package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.version.VersionData

internal class OnEnterVersionFilterFlow(
    private val upstream: Flow<VersionData>,
    private val presenter: LiveSearchCatalogPresenter,
) : Flow<VersionData> {

    /**
     * Each collect call wraps the downstream collector in a new OnEnterFilterCollector,
     * which decides which values reach it.
     */
    override suspend fun collect(collector: FlowCollector<VersionData>) {
        upstream.collect(OnEnterFilterCollector(collector, presenter))
    }
}
