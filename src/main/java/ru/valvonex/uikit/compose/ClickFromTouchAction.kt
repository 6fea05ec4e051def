package ru.valvonex.uikit.compose

import java.util.concurrent.atomic.AtomicBoolean

class ClickFromTouchAction(
    private val isFocusFromTouch: AtomicBoolean,
    private val focusRequester: DpadFocusRequester
) : () -> Unit {
    override fun invoke() {
        // Mark the focus request as touch-initiated while it is handled
        isFocusFromTouch.set(true)
        focusRequester.requestFocus()
        // The click runs while the flag is still true, so focus changes it triggers count as
        // touch.
        focusRequester.mOnClickListener.invoke()
        isFocusFromTouch.set(false)
    }
}
