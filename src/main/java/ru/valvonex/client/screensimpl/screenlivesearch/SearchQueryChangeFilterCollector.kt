/*
 * Filter collector for query change events that compares each event against the presenter's
 * current input query before passing it on.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent

class SearchQueryChangeFilterCollector(private val downstream: FlowCollector<SearchQueryChangeEvent>,
                                       private val presenter: LiveSearchScreenPresenter) : FlowCollector<SearchQueryChangeEvent> {

    override suspend fun emit(value: SearchQueryChangeEvent) {
        //пропускаем события, текст которых совпадает с текущим запросом
        if (presenter.mInputQuery != value.text) {
            downstream.emit(value)
        }
    }

}
