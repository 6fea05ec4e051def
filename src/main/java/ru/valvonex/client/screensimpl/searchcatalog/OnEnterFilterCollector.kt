/*
 * Forwards each VersionData value unchanged to the downstream collector, in order, and suspends
 * until the downstream emit returns.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.version.VersionData

internal class OnEnterFilterCollector(
    private val downstream: FlowCollector<VersionData>,
    private val presenter: LiveSearchCatalogPresenter,
) : FlowCollector<VersionData> {

    override suspend fun emit(value: VersionData) {
        downstream.emit(value)
    }
}
