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
            // The permission check and navigation run on the UI thread.
            ThreadUtils.runOnUiThread {
                // Granted opens speech recognition; denied fires the permission command.
                mPermissionManager.runLambdaIfRecordPermissionGranted(
                    { mRouter.navigate()?.showSpeechRecognize(NAME) },
                    { fireAction(SpeechStateAction.ExecuteListeningPermissionCommand) },
                )
            }
        }
    } else {
        clearSearch(isFocused = true)
    }
}
