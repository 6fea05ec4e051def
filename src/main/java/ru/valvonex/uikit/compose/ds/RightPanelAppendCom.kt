/*
 * Key action that appends the stored com string to the shared text, then fires the optional
 * key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendCom(
    val editableText: MutableState<String>,
    val com: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += com
        onKeyClicked?.invoke()
    }
}
