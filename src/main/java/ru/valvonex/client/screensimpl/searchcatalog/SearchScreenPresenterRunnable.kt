package ru.valvonex.client.screensimpl.searchcatalog

/**
 * Only mClassId 0 creates a SearchSpeechRecognizeListener; any other value takes the else branch.
 */
class SearchScreenPresenterRunnable(private val presenter: SearchScreenPresenter,
                                    private val mClassId: Int) : Runnable {
    override fun run() {
        when (mClassId) {
            0 -> {
                presenter.dialogsController
                SearchSpeechRecognizeListener(presenter)
            }
            else -> presenter.dialogsController
        }
    }
}
