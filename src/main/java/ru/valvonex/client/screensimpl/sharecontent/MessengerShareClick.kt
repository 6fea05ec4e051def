/*
 * Handles a tap on a messenger button in the share sheet. It sends the screen one event carrying
 * the messenger, the selected poster number and that poster's URL, then closes the sheet after a
 * short pause. The number and the URL use the same order of checks as getShareNum: first, then
 * second, otherwise third. Both always name the same poster.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.sharecontent.event.ShareMessengerContentButtonClickEvent
import ru.valvonex.models.screen.state.ShareScreenState
import ru.valvonex.uikit.compose.LoadableBmpPainter

internal class MessengerShareClick(
    private val screen: ShareContentScreen,
    private val button: ShareScreenState.Messengers,
    private val scope: CoroutineScope,
    private val isFirstChecked: MutableState<Boolean>,
    private val isSecondChecked: MutableState<Boolean>,
    private val poster1: Ref.ObjectRef<LoadableBmpPainter>,
    private val poster2: Ref.ObjectRef<LoadableBmpPainter>,
    private val poster3: Ref.ObjectRef<LoadableBmpPainter>,
    private val needToSendCancelRocket: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            ShareMessengerContentButtonClickEvent(
                shareNum = getShareNum(isFirstChecked, isSecondChecked),
                messengers = button,
                url = if (isFirstChecked.value) {
                    // The poster refs are shared objects, so the URL is read at tap time rather
                    // than when this handler was built.
                    poster1.element?.url
                } else if (isSecondChecked.value) {
                    poster2.element?.url
                } else {
                    // This branch runs whenever neither the first nor the second flag is set, even
                    // if the third flag is also false. getShareNum would then report 3 for the
                    // same state.
                    poster3.element?.url
                }

            )
        )
        // The launch returns at once, so the event has already fired before the 300 ms pause
        // begins.
        scope.launch {
            delay(300)
            // The cancel flag is cleared before hide suspends, so it is already false while the
            // sheet animates closed.
            needToSendCancelRocket.value = false
            sheetState.hide()
        }
    }
}
