/*
 * Key action that appends the stored at string to the shared text, then fires the optional
 * key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendAt(
    val editableText: MutableState<String>,
    val at: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += at
        onKeyClicked?.invoke()
    }
}
