/*
 * Adapts an untyped source flow into a flow of PagesScreenState: each collect call re-collects the
 * source through a BlockItemActionFlowCollector built from the downstream collector and the
 * presenter.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

class BlockItemActionFlowMap(private val flow: Flow<Any?>,
                             private val presenter: BasePagesScreenPresenter<ScreenInitData>) : Flow<PagesScreenState> {

    override suspend fun collect(collector: FlowCollector<PagesScreenState>) {
        flow.collect(BlockItemActionFlowCollector(collector, presenter))
    }
}
