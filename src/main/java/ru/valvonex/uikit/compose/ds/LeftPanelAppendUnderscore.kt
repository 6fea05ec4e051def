/*
 * Key action that appends the stored underscore string to the shared text state, then fires the
 * optional key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelAppendUnderscore(
    val editableText: MutableState<String>,
    val underscore: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += underscore
        onKeyClicked?.invoke()
    }
}
