package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

/**
 * Cold flow: each collect re-collects source and passes every value to a
 * ModalInformerInitDataCollector wrapping the given collector.
 */
class ModalInformerInitDataFlow(
    val source: Flow<Any?>,
    val presenter: WatchLaterScreenPresenter,
) : Flow<ModalInformerScreenInitData> {

    override suspend fun collect(collector: FlowCollector<ModalInformerScreenInitData>) {
        source.collect(
            ModalInformerInitDataCollector(
                collector,
                presenter,
            ),
        )
    }
}
