/*
 * Cold flow that converts a page flow into a screen-state flow by routing the source through an
 * InitialPageRequestMap2Collector.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class InitialPageRequestMap2Flow(
    private val source: Flow<Page>,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
    private val preserveFocusedBlock: Boolean,
) : Flow<PagesScreenState> {
    /**
     * Each collect call resubscribes to source, and no mapping happens before a collector
     * subscribes.
     */
    override suspend fun collect(collector: FlowCollector<PagesScreenState>) =
        source.collect(InitialPageRequestMap2Collector(collector, presenter, preserveFocusedBlock))
}
