/*
 * Requests focus, then calls the long-click listener stored on the requester.
 */
package ru.valvonex.uikit.compose

class LongPressAction(
    private val focusRequester: DpadFocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        (focusRequester.mOnLongClickListener as () -> Unit).invoke()
    }
}
