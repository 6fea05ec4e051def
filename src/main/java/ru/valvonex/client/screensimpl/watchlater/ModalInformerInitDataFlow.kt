package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.valvonex.client.screens.event.AboutSubscriptionFeatureClickEvent
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

/**
 * Cold flow: each collect re-collects source and maps every click, as toModalInformerData does,
 * to a new ModalInformerScreenInitData for the given collector.
 */
class ModalInformerInitDataFlow(
    val source: Flow<Any?>,
    val presenter: WatchLaterScreenPresenter,
) : Flow<ModalInformerScreenInitData> {

    override suspend fun collect(collector: FlowCollector<ModalInformerScreenInitData>) {
        source.map { it as AboutSubscriptionFeatureClickEvent }
            .toModalInformerData(presenter)
            .collect(collector)
    }
}
