/*
 * Stores new text in the shared input state, then forwards the same string to onValueChanged.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState

internal class EditBoxValueChange(
    private val input: MutableState<String>,
    private val onValueChanged: (String) -> Unit,
): (String) -> Unit {

    override fun invoke(input: String) {
        this.input.value = input
        onValueChanged.invoke(input)
    }
}
