package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.MutableState

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

class SearchScreenScreen3211(
    private val screen: SearchScreen,
    private val editableText: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        // The text is read when this runs, so the search uses the latest edit; a key press types
        // into the input, with the cursor at its end.
        val text = editableText.value
        screen.fireEvent(SearchQueryChangeEvent(text = text,
                isFocused = true,
                selection = text.length))
    }
}
