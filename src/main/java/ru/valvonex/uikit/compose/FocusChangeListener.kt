/*
 * Handles a focus change by storing the new flag, then calling writeState and the optional
 * callback. It then launches a focus gain or loss animation, unless animation is off or
 * isFocusFromTouch marks the change as touch-initiated.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe

class FocusChangeListener(
    private val isFocused: MutableState<Boolean>,
    private val writeState: () -> Unit,
    private val onFocusChanged: ((Boolean) -> Unit)?,
    private val animateFocus: Boolean,
    private val isFocusFromTouch: AtomicBoolean,
    private val coroutineScope: CoroutineScope,
    private val clickAnimation: ClickAnimation?,
) : (Boolean) -> Unit {
    override fun invoke(isFocus: Boolean) {
        isFocused.value = isFocus
        writeState()
        onFocusChanged?.invoke(isFocus)
        // Focus gained through touch is not animated
        if (animateFocus && !isFocusFromTouch.get()) {
            // The animation runs in a coroutine, so invoke returns before it finishes.
            coroutineScope.launchSafe {
                if (isFocus) {
                    clickAnimation?.animateFocusGain()
                } else {
                    clickAnimation?.animateFocusLoss()
                }
            }
        }
    }
}
