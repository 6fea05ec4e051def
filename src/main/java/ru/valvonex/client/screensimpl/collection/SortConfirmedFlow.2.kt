package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

/**
 * Each confirmation event is emitted paired with its sort model, so downstream keeps both the
 * event and the model.
 */
internal class SortConfirmedFlow(
    private val upstream: Flow<SortConfirmedEvent>,
    private val presenter: CollectionScreenPresenter,
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect(
            SortConfirmedFlowCollector(
                downstream = collector,
                presenter = presenter
            )
        )
    }
}
