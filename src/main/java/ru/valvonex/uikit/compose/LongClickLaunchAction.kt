/*
 * Runs the long-press version of the click action and shares its isEnabled gate. After the
 * press-down, haptic and long-press animations it passes viewProperties to the current long-click
 * callback, then releases, fires the focus requester and waits.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

internal class LongClickLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val isClickEnabled: MutableState<Boolean>,
    private val animation: ClickAnimation?,
    private val haptic: HapticFeedback?,
    private val onLongClickState: State<((ComposeViewProperties) -> Unit)?>,
    private val viewProperties: ComposeViewProperties,
    private val onLongClickReleaseState: State<(() -> Unit)?>,
    private val focusRequester: DpadFocusRequester,
    private val waitForClick: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isEnabled.value && isClickEnabled.value) {
            // Closing the shared gate also blocks taps and the D-pad click until the gate is
            // reopened.
            isEnabled.value = false
            coroutineScope.launchSafe {
                animation?.animatePressDown()
                haptic?.performHapticFeedback(HapticFeedbackType.LongPress)
                animation?.animateLongPressDown()
                // A null callback is skipped, but the steps after it still run.
                onLongClickState.value?.invoke(viewProperties)
                // When a release callback is set, the coroutine ends here and skips the release
                // animation, the focus change and waitForClick.
                if (onLongClickReleaseState.value != null) {
                    return@launchSafe
                }
                animation?.animateReleaseUp()
                focusRequester.fireFocusChange()
                waitForClick()
            }
        }
    }
}
