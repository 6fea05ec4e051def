/*
 * Key action that appends one space to the shared text state, then fires the optional key-click
 * callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelAppendSpace(
    val editableText: MutableState<String>,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += " "
        onKeyClicked?.invoke()
    }
}
