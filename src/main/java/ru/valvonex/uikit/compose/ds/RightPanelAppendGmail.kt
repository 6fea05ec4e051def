/*
 * Key action that appends the stored gmail string to the shared text state, then fires the
 * optional key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendGmail(
    val editableText: MutableState<String>,
    val gmail: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += gmail
        onKeyClicked?.invoke()
    }
}
