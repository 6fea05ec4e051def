/*
 * Cold flow that turns pages into screen states by collecting the source through an
 * InitialPageRequestMap1Collector.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class InitialPageRequestMap1Flow(
    private val source: Flow<Page>,
    private val presenter: BasePagesScreenPresenter<ScreenInitData>,
    private val preserveFocusedBlock: Boolean,
) : Flow<PagesScreenState> {
    /**
     * Nothing runs until collect is called, and each collect subscribes to source again with the
     * same presenter and flag.
     */
    override suspend fun collect(collector: FlowCollector<PagesScreenState>) =
        source.collect(InitialPageRequestMap1Collector(collector, presenter, preserveFocusedBlock))
}
