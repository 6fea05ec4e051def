/*
 * Reports every text change in the search input to the screen as a SearchQueryChangeEvent with the
 * current text, the field's focus and the selection start.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.input.StyleableEditText

class SearchInputWatcher(
    private val screen: LiveSearchCatalogScreen,
    private val text: StyleableEditText,
) : SimpleTextWatcher() {

    /**
     * The change range arguments are unused: the event holds the whole text, not just the changed
     * slice.
     */
    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        screen.fireEvent(
            SearchQueryChangeEvent(
                sequence.toString(),
                text.isFocused,
                text.selectionStart
            )
        )
    }
}
