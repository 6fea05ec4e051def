/*
 * Runs one of two dialog actions on the presenter, picked by classId. 0 opens the speech
 * recognizer dialog, and any other value opens the request to open settings.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener
import ru.valvonex.models.screen.state.SearchQueryState

class LiveSearchScreenPresenterRunnable(
    private val presenter: LiveSearchScreenPresenter,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val listener: SpeechRecognizeListener = object : SpeechRecognizeListener {
                    // A recognized phrase updates the presenter's stored query, icon and field
                    // state, removes focus from the field, resets the interactor's paging and
                    // results, then starts a suggest search for that text.
                    override fun onSpeechRecognized(query: String?) {
                        // A result without text is searched as an empty query.
                        val text = query.orEmpty()
                        presenter.mInputQuery = text
                        presenter.fireChangeQueryIcon(text)
                        presenter.fireState(
                            SearchQueryState(text).apply { isFocused = false }
                        )
                        // The reset happens before doSuggestSearch, so the search for the new text
                        // starts with no page parameters, the last-page flag off and an empty
                        // result list.
                        presenter.mLiveSearchInteractor.run {
                            pageParameters = null
                            isLastPageLoaded = false
                            searchResults.clear()
                        }
                        presenter.doSuggestSearch(text, false)
                    }
                }
                presenter.mDialogsController.showSpeechRecognizerDialog(listener)
            }
            // string resource ids for the settings request title and message
            else -> presenter.mDialogsController.showOpenSettingsRequest(
                2131954667, 2131954666
            )
        }
    }
}
