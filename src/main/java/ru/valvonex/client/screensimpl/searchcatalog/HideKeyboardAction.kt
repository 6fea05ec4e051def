/*
 * Hides the soft keyboard for the input's edit text, then clears that field's focus.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.ViewUtils

internal class HideKeyboardAction(
    private val input: UiKitInput
) {
    operator fun invoke() {
        ViewUtils.hideSoftKeyboard(input.editText)
        input.editText.clearFocus()
    }
}
