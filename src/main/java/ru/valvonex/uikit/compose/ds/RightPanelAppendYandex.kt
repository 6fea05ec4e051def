/*
 * Key action that appends the stored yandex string to the shared text state, then fires the
 * optional key-click callback.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class RightPanelAppendYandex(
    val editableText: MutableState<String>,
    val yandex: String,
    val onKeyClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        editableText.value += yandex
        onKeyClicked?.invoke()
    }
}
