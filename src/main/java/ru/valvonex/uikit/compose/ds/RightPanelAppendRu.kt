/*
 * Key action that appends the stored ru string to the shared text, then fires the optional
 * key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendRu(
    val editableText: MutableState<String>,
    val ru: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += ru
        onKeyClicked?.invoke()
    }
}
