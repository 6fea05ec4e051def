/*
 * Cold flow wrapper: each collect call subscribes upstream through a new
 * GenresSortClickFilterCollector, which passes sort dropdown clicks on only while the presenter
 * has a current sort model.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownClickEvent

class GenresSortClickFilterFlow(
    private val upstream: Flow<SortDropdownClickEvent>,
    private val presenter: GenresScreenPresenter,
) : Flow<SortDropdownClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortDropdownClickEvent>) {
        upstream.collect(GenresSortClickFilterCollector(collector, presenter))
    }
}
