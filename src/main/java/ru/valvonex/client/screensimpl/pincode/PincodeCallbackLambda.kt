/*
 * A callback whose untyped first and second are cast according to classId: ids 0 and 1 request
 * focus and show the keyboard, and any other id sets two boolean states to false.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import ru.valvonex.uikit.compose.DpadFocusRequester

private class PincodeCallbackLambda(
    private val first: Any?,
    private val second: Any?,
    private val classId: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0, 1 -> {
                // Generics are erased, so these casts check only the raw function and state types,
                // and a wrong type argument fails later, if at all. A null second just skips
                // showing the keyboard.
                val childFocus = first as () -> DpadFocusRequester
                val keyboardController = second as SoftwareKeyboardController?
                childFocus().requestFocus()
                keyboardController?.show()
            }

            else -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Boolean>).value = false
            }
        }
    }
}
