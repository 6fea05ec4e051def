package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.search.SearchScreen

import androidx.compose.runtime.MutableState

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

class SearchScreenScreen3211(
    private val screen: SearchScreen,
    private val editableText: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        // The text is read when this runs, so the search uses the latest edit with full-text
        // search on.
        screen.fireEvent(SearchQueryChangeEvent(text = editableText.value,
                fullTextSearch = true,
                type = 0))
    }
}
