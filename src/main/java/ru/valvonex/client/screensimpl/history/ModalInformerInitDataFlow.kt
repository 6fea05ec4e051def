/*
 * Adapts an untyped source flow into a flow of ModalInformerScreenInitData; every collect call
 * collects the source anew through a fresh ModalInformerInitDataFlowCollector tied to the caller's
 * collector and the presenter.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

internal class ModalInformerInitDataFlow(
        private val sourceFlow: Flow<Any?>,
        private val presenter: HistoryScreenPresenter,
) : Flow<ModalInformerScreenInitData> {
    override suspend fun collect(collector: FlowCollector<ModalInformerScreenInitData>) {
        sourceFlow.collect(
                ModalInformerInitDataFlowCollector(
                        downstream = collector,
                        presenter = presenter,
                )
        )
    }
}
