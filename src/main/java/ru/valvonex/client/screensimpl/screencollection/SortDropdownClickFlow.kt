/*
 * Casts each item of an untyped flow to a sort dropdown click and forwards it only while the
 * presenter holds a current sort model.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownClickEvent

class SortDropdownClickFlow(
    private val upstream: Flow<Any?>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortDropdownClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortDropdownClickEvent>) {
        upstream.collect {
            // Any item of another type makes this cast throw, which ends collection.
            val value = it as SortDropdownClickEvent
            if (presenter.mCurrentSortModel != null) {
                collector.emit(value)
            }
        }
    }
}
