/*
 * Gates sort-button clicks on presenter state. The check runs per click, so clicks made before a
 * sort model is set are dropped, not buffered.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.valvonex.client.arch.event.SortButtonClickEvent

/**
 * Kotlin-flow, пропускающий нажатия на кнопку сортировки, только если выбрана текущая сортировка
 */
class SortButtonClickFilterFlow(
    private val upstream: Flow<SortButtonClickEvent>,
    private val presenter: GenresScreenPresenter,
) : Flow<SortButtonClickEvent> {


    override suspend fun collect(collector: FlowCollector<SortButtonClickEvent>) {
        upstream.collect { event ->
            if (presenter.mCurrentSortModel != null) {
                collector.emit(event)
            }
        }
    }

}
