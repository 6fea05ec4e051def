package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.RightButtonClickEvent
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

internal suspend fun LiveSearchScreenPresenter.handleRightButtonClick(event: RightButtonClickEvent) {
    // With a blank query the button starts voice search; otherwise it clears the text and keeps
    // focus.
    if (StringUtils.isBlank(event.query)) {
        if (mIsSpeechRecognizeAvailable) {
            fireState(SearchFocusState(false, true))
            Assert.assertTrue(mIsSpeechRecognizeAvailable)
            // The permission check and the dialogs run on the UI thread.
            ThreadUtils.runOnUiThread {
                // Granted opens the speech recognizer dialog; denied asks the user to open
                // settings (LiveSearchScreenPresenterRunnable 0 and 1).
                mPermissionManager.runLambdaIfRecordPermissionGranted(
                    { LiveSearchScreenPresenterRunnable(this, 0).run() },
                    { LiveSearchScreenPresenterRunnable(this, 1).run() },
                )
            }
        }
    } else {
        clearSearch(isFocused = true)
    }
}
