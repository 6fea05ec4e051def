/*
 * Key action that appends the stored hyphen string to the shared text state, then fires the
 * optional key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelAppendHyphenClick(
    val editableText: MutableState<String>,
    val hyphen: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += hyphen
        onKeyClicked?.invoke()
    }
}
