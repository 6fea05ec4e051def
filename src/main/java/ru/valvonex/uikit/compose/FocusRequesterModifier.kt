/*
 * Builds a FocusChangeListener from its stored parameters each time it is applied. It then appends
 * dpadFocusRequester to the given modifier, so focus changes on that element reach the listener.
 * As a (Modifier) -> Modifier function, it can be passed wherever a modifier transform is
 * expected.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class FocusRequesterModifier(
    private val focusRequester: DpadFocusRequester,
    private val enabled: Boolean,
    private val isFocused: MutableState<Boolean>,
    private val writeState: () -> Unit,
    private val onFocusChanged: ((Boolean) -> Unit)?,
    private val animateFocus: Boolean,
    private val isFocusFromTouch: AtomicBoolean,
    private val coroutineScope: CoroutineScope,
    private val clickAnimation: ClickAnimation?,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // A new listener is made on every invoke and holds only the captured references, so
        // repeated calls share the same state objects.
        val focusChange = FocusChangeListener(
            isFocused = isFocused,
            writeState = writeState,
            onFocusChanged = onFocusChanged,
            animateFocus = animateFocus,
            isFocusFromTouch = isFocusFromTouch,
            coroutineScope = coroutineScope,
            clickAnimation = clickAnimation,
        )

        return modifier.dpadFocusRequester(
            focusRequester = focusRequester,
            enabled = enabled,
            onFocusChange = focusChange,
        )
    }
}
