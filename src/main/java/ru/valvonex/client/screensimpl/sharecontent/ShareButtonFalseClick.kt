/*
 * Handles the share button that sends ShareContentButtonClickEvent with isCopy false. The event
 * carries the poster number that getShareNum reads from the first and second flags. The handler
 * then hides the sheet 300 ms later on the given scope.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentButtonClickEvent

internal class ShareButtonFalseClick(
    private val screen: ShareContentScreen,
    private val scope: CoroutineScope,
    private val isFirstChecked: MutableState<Boolean>,
    private val isSecondChecked: MutableState<Boolean>,
    private val needToSendCancelRocket: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            ShareContentButtonClickEvent(
                shareNum = getShareNum(isFirstChecked, isSecondChecked),
                isCopy = false
            )
        )
        // The event is sent synchronously, and only the wait and the hide run in the coroutine.
        // The cancel flag is reset before the sheet starts closing.
        scope.launch {
            delay(300)
            needToSendCancelRocket.value = false
            sheetState.hide()
        }
    }
}
