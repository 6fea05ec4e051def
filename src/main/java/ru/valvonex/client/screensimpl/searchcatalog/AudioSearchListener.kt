package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener

/**
 * Recognized speech runs as a typed search; a blank result clears the search. The listener
 * declares no cancel callback, so a cancelled recognition does nothing.
 */
class AudioSearchListener(private val presenter: SearchCatalogPresenter) : SpeechRecognizeListener {
    override fun onSpeechRecognized(request: String) {
        presenter.doSearch(request)
    }
}
