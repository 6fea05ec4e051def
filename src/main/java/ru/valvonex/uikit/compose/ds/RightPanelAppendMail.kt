/*
 * Key action that appends the stored mail string to the shared text, then fires the optional
 * key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendMail(
    val editableText: MutableState<String>,
    val mail: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += mail
        onKeyClicked?.invoke()
    }
}
