/*
 * For each version value, emits the presenter's tabs state into the given collector once, or
 * finishes without emitting when that state is null, so no null state is emitted from here.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.version.VersionData

internal class OnEnterTabsFlatMapLatest(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (FlowCollector<TabsScreenState?>, VersionData) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<TabsScreenState?>,
        versionData: VersionData
    ) {
        val mTabsState = presenter.mTabsState
        collector.emitAll(mTabsState?.let { flowOf(it) } ?: emptyFlow())
    }
}
