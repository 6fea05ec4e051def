/*
 * A Runnable that performs one of two dialog actions chosen by classId: 0 opens the speech
 * recognizer dialog, and any other value asks the user to open settings for microphone permission.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener
import ru.valvonex.models.screen.state.SearchQueryState

internal class LiveSearchCatalogPresenterRunnable(
    private val presenter: LiveSearchCatalogPresenter,
    private val classId: Int
) : Runnable {
    override fun run() = when (classId) {
        0 -> presenter.mDialogsController.showSpeechRecognizerDialog(object : SpeechRecognizeListener {
            override fun onSpeechRecognized(
                mInputQuery: String
            ) = with(presenter) {
                this.mInputQuery = mInputQuery
                voiceInputQuery = mInputQuery
                fireChangeQueryIcon(this.mInputQuery)
                fireState(SearchQueryState(this.mInputQuery).apply { isFocused = false })
                // Paging state and old results are reset before doSuggestSearch, so the new search
                // does not reuse them.
                mLiveSearchInteractor.pageParameters = null
                mLiveSearchInteractor.isLastPageLoaded = false
                mLiveSearchInteractor.searchResults.clear()
                doSuggestSearch(this.mInputQuery, false)
            }
        })

        else -> presenter.mDialogsController.showOpenSettingsRequest(
            2131954667,
            R.string.live_search_microphone_permission_request_message
        )
    }
}
