package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

/**
 * mClassId 0 opens voice input with a SearchSpeechRecognizeListener; any other value asks the user
 * to open settings for the microphone permission.
 */
class SearchScreenPresenterRunnable(private val presenter: SearchScreenPresenter,
                                    private val mClassId: Int) : Runnable {
    override fun run() {
        when (mClassId) {
            0 -> {
                presenter.dialogsController.showSpeechRecognizerDialog(SearchSpeechRecognizeListener(presenter))
            }
            else -> presenter.dialogsController.showOpenSettingsRequest(
                2131954667,
                R.string.live_search_microphone_permission_request_message
            )
        }
    }
}
