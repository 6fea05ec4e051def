/*
 * On release, launches a coroutine that calls the current release callback, plays the release
 * animation, fires a focus change and then suspends in waitForClick.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

class ReleaseClickLauncher(
    private val coroutineScope: CoroutineScope,
    private val onLongClickReleaseState: State<(() -> Unit)?>,
    private val clickAnimation: ClickAnimation?,
    private val focusRequester: DpadFocusRequester,
    private val waitForClick: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launchSafe {
            // The callback is read from State when the coroutine runs, and a null value skips only
            // this call.
            onLongClickReleaseState.value?.invoke()
            clickAnimation?.animateReleaseUp()
            focusRequester.fireFocusChange()
            waitForClick()
        }
    }
}
