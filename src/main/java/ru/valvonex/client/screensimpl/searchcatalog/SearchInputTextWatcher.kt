/*
 * Reports each edit of the search field to the screen as a query change event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.input.StyleableEditText

class SearchInputTextWatcher(
    screen: LiveSearchCatalogComposeScreen,
    screenView: StyleableEditText
) : SimpleTextWatcher() {

    private val screen = screen
    private val editText = screenView

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Sends the full current text plus the field's focus and cursor position, read at the
        // moment of the change.
        screen.fireEvent(SearchQueryChangeEvent(s.toString(), editText.isFocused, editText.selectionStart))
    }
}
