package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.appcore.entity.`PermissionManager$$ExternalSyntheticLambda6`
import ru.valvonex.client.screensimpl.searchcatalog.events.RightButtonClickEvent
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

internal class RightButtonClickHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: RightButtonClickEvent) {
        // A non-blank query makes the button clear the search. Otherwise it starts speech input
        // when available, and does nothing when it is not.
        when {
            !StringUtils.isBlank(event.query) -> presenter.clearSearch(true)
            presenter.mIsSpeechRecognizeAvailable -> {
                with(presenter) {
                    fireState(SearchFocusState(false, true))
                    Assert.assertTrue(mIsSpeechRecognizeAvailable)
                    val successRequest = `LiveSearchCatalogPresenter$$ExternalSyntheticLambda1`(this, 0)
                    val deniedRequest = `LiveSearchCatalogPresenter$$ExternalSyntheticLambda1`(this, 1)
                    // The permission request runs on the UI thread, with one callback for grant
                    // and one for denial.
                    ThreadUtils.runOnUiThread(`PermissionManager$$ExternalSyntheticLambda6`(0, mPermissionManager, successRequest, deniedRequest))
                }
            }

        }
    }
}
