/*
 * Forwards confirmed-sort pairs from an untyped flow only when the pair's sort model differs from
 * the presenter's current one, so confirming the active sort again emits nothing.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

class SortConfirmedFlow(
    private val upstream: Flow<Any?>,
    private val presenter: CollectionScreenPresenter,
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect {
            // Only the Pair type is checked at runtime, because its element types are erased.
            val value = it as Pair<SortConfirmedEvent, SortModel>
            if (presenter.mCurrentSortModel != value.second) {
                collector.emit(value)
            }
        }
    }
}
