/*
 * Filters sort confirmations for the collection screen. SortConfirmedFlow drops pairs whose model
 * equals the presenter's current one. SortConfirmedFlow1 feeds plain events to a
 * SortConfirmedFlowCollector that writes to a downstream typed for pairs.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

/** Passes a confirmation on only if its sort model differs from the current one. */
class SortConfirmedFlow(private val upstream: Flow<Pair<SortConfirmedEvent, SortModel>>, private val presenter: CollectionScreenPresenter) : Flow<Pair<SortConfirmedEvent, SortModel>> {

    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect(Collector(collector, presenter))
    }

    private class Collector(private val downstream: FlowCollector<Pair<SortConfirmedEvent, SortModel>>, private val presenter: CollectionScreenPresenter) : FlowCollector<Pair<SortConfirmedEvent, SortModel>> {
        override suspend fun emit(value: Pair<SortConfirmedEvent, SortModel>) {
            // The check uses equals, so a confirmed model equal to the current one is dropped.
            // While no model is set, every pair passes, because the second element is never null.
            if (presenter.mCurrentSortModel != value.second) downstream.emit(value)
        }
    }
}

internal class SortConfirmedFlow1(
    private val upstream: Flow<SortConfirmedEvent>,
    private val presenter: CollectionScreenPresenter,
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    /**
     * Each collect builds a fresh SortConfirmedFlowCollector from this call's collector and the
     * presenter, so separate collectors share only the presenter's state.
     */
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect(
            SortConfirmedFlowCollector(
                downstream = collector,
                presenter = presenter
            )
        )
    }
}
