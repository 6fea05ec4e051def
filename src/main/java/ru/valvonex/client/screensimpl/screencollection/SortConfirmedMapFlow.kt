/*
 * Each collect() subscribes to the upstream flow through a new SortConfirmedMapCollector, so every
 * upstream SortConfirmedEvent reaches the collector as an (event, SortModel) pair.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

class SortConfirmedMapFlow(
    private val upstream: Flow<*>,
    private val presenter: CollectionScreenPresenter
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect(SortConfirmedMapCollector(collector, presenter))
    }
}
