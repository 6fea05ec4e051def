/*
 * Click handler for the backspace key that removes the last character of the shared text, then
 * notifies the optional listener.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import kotlin.text.dropLast

internal class CentralPanelBackspaceClick(
    private val editableText: MutableState<String>,
    private val onKeyClicked: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // dropLast(1) on an empty string returns an empty string, so backspace on empty input
        // leaves it unchanged.
        editableText.value = editableText.value.dropLast(1)
        onKeyClicked?.invoke()
    }
}
