/*
 * Runs one click as a gated coroutine. When both flags allow it, invoke closes the shared
 * isEnabled gate and then, in order, plays the press-down, haptic and click steps. It then calls
 * the current handler, plays the release, fires the focus requester and finally suspends in
 * waitForClick.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

internal class ClickLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val isClickEnabled: MutableState<Boolean>,
    private val animation: ClickAnimation?,
    private val haptic: HapticFeedback?,
    private val onClickState: State<KFunction0<Boolean>>,
    private val focusRequester: DpadFocusRequester,
    private val waitForClick: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isEnabled.value && isClickEnabled.value) {
            // The gate closes before launching, so taps that arrive while the coroutine runs are
            // dropped until the waitForClick lambda reopens it.
            isEnabled.value = false
            coroutineScope.launchSafe {
                animation?.animatePressDown()
                haptic?.performHapticFeedback(HapticFeedbackType.LongPress)
                animation?.animateClick()
                // The state is read at run time, so the latest handler is called; its Boolean
                // result is ignored.
                onClickState.value.invoke()
                animation?.animateReleaseUp()
                focusRequester.fireFocusChange()
                waitForClick()
            }
        }
    }
}
