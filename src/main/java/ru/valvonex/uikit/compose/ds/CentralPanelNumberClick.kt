/*
 * Click handler for a number key: appends its string to the shared text, then calls the optional
 * listener.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class CentralPanelNumberClick(
    private val editableText: MutableState<String>,
    private val number: String,
    private val onKeyClicked: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // The number is held as a String, so this is text concatenation, not arithmetic.
        editableText.value += number
        onKeyClicked?.invoke()
    }
}
