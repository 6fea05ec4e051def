/*
 * Applies a recognized voice query to the presenter: stores it, updates the icon, shows the text
 * unfocused, resets paging, then starts a suggest search.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener
import ru.valvonex.models.screen.state.SearchQueryState

internal class SearchSpeechRecognizeListener(private val presenter: SearchScreenPresenter) :
    SpeechRecognizeListener {
    override fun onSpeechRecognized(query: String) {
        presenter.mInputQuery = query
        presenter.fireChangeQueryIcon(query)

        presenter.fireState(SearchQueryState(query).apply { isFocused = false })
        val liveSearchInteractor = presenter.liveSearchInteractor
        // Paging and results are cleared before doSuggestSearch, so the new query starts from an
        // empty list.
        liveSearchInteractor.pageParameters = null
        liveSearchInteractor.isLastPageLoaded = false
        liveSearchInteractor.searchResults.clear()
        presenter.doSuggestSearch(query)
    }
}
