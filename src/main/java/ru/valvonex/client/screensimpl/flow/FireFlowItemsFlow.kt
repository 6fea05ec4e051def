/*
 * Turns each array of flow items from upstream into a pager state and emits it. For each array it
 * signals that the first app page loaded and turns off refresh. It then builds one item state per
 * item and appends a stub state at the end.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.RefreshState

class FireFlowItemsFlow(private val upstream: Flow<Array<FlowResponseItem>>,
                        private val presenter: FlowScreenPresenter) : Flow<FlowPagerState> {
    override suspend fun collect(collector: FlowCollector<FlowPagerState>) {
        upstream.collect { flowItems ->
            presenter.mAppStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
            presenter.fireState(RefreshState(false))
            // An empty update falls back to everything the interactor already holds
            val flowsItemsForExtraLogic = if (flowItems.isNotEmpty()) flowItems else presenter.mFlowInteractor.getAll()
            val pagerContent = List(flowsItemsForExtraLogic.size) { index ->
                presenter.createFlowItemState(flowsItemsForExtraLogic[index])
            }.toTypedArray() + arrayOf(FlowScreenPresenter.createStubState())
            val state = FlowPagerState(pagerContent)
            collector.emit(state)
        }
    }
}
