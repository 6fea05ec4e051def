/*
 * Forwards sort dropdown clicks only while the presenter holds a current sort model. Clicks that
 * arrive while mCurrentSortModel is null are dropped, not queued.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownClickEvent

class GenresSortClickFilterCollector(
    private val downstream: FlowCollector<SortDropdownClickEvent>,
    private val presenter: GenresScreenPresenter,
) : FlowCollector<SortDropdownClickEvent> {
    override suspend fun emit(value: SortDropdownClickEvent) {
        if (presenter.mCurrentSortModel != null) {
            downstream.emit(value)
        }
    }
}
