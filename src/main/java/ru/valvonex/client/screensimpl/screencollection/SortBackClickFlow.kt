/*
 * Casts each item of an untyped flow to a sort back-click and forwards it only while the presenter
 * holds a sort model.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortBackClickEvent

class SortBackClickFlow(
    private val upstream: Flow<Any?>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortBackClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortBackClickEvent>) {
        upstream.collect {
            val value = it as SortBackClickEvent
            // The field is read per item, so clicks arriving while it is null are dropped, not
            // held.
            if (presenter.mCurrentSortModel != null) {
                collector.emit(value)
            }
        }
    }
}
