package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.models.screen.state.SearchFocusState

/**
 * Событие поиска: непустой запрос из одних пробелов сбрасывает поиск, иначе обновляется состояние фокуса.
 */
internal class SearchTextChangedHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: SearchEvent) {
        // Only non-empty whitespace resets the search. An empty query is not blank-only here, so
        // it updates the focus state instead.
        if (event.text.isNotEmpty() && event.text.isBlank()) {
            presenter.clearSearch(false)
        } else {
            val focusState = SearchFocusState(false, true)
            presenter.fireState(focusState)
        }
    }
}
