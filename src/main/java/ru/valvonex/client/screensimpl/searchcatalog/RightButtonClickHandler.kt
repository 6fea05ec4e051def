/*
 * Handles the search field's right button, where clearing takes priority over voice input. A
 * non-blank query is cleared with clearSearch(true). Otherwise, if speech recognition is
 * available, SearchFocusState(false, true) is fired and record-audio permission is requested. If
 * the query is blank and speech is unavailable, the click does nothing.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.RightButtonClickEvent
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

internal class RightButtonClickHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: RightButtonClickEvent) {
        when {
            !StringUtils.isBlank(event.query) -> presenter.clearSearch(true)
            presenter.mIsSpeechRecognizeAvailable -> {
                with(presenter) {
                    fireState(SearchFocusState(false, true))
                    Assert.assertTrue(mIsSpeechRecognizeAvailable)
                    val successRequest = LiveSearchCatalogPresenterRunnable(this, 0)
                    val deniedRequest = LiveSearchCatalogPresenterRunnable(this, 1)
                    // The permission request runs on the UI thread, with one callback for grant
                    // and one for a "don't ask again" denial.
                    mPermissionManager.requestRecordAudioPermission(successRequest, deniedRequest)
                }
            }

        }
    }
}
