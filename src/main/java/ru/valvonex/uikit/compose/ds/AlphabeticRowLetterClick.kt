/*
 * Click handler for a letter key: appends its string to the shared text state, then notifies the
 * optional listener.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class AlphabeticRowLetterClick(
    private val editableText: MutableState<String>,
    private val letter: String,
    private val onKeyClicked: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        editableText.value += letter
        // Runs after the append, so the listener already sees the new text.
        onKeyClicked?.invoke()
    }
}
