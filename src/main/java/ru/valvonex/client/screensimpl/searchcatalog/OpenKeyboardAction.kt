/*
 * Opens the soft keyboard on the input's edit text and focuses it through one helper call.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.ViewUtils

internal class OpenKeyboardAction(
    private val input: UiKitInput
) {
    operator fun invoke() {
        ViewUtils.openKeyboardAndFocus(input.editText, 0L)
    }
}
