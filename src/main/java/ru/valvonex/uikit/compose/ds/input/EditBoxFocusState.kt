/*
 * Reacts to a focus change: it reports the focused flag, sets the touch state to Focused or Idle,
 * and chooses the input state.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import ru.valvonex.dskt.TouchState

internal class EditBoxFocusState(
    private val onFocusChanged: (Boolean) -> Unit,
    private val touchState: MutableState<TouchState>,
    private val inputState: MutableState<InputState>,
    private val input: MutableState<String>,
): (FocusState) -> Unit {

    override fun invoke(state: FocusState) { with(state) {
        onFocusChanged.invoke(isFocused)
        touchState.value = if (isFocused) TouchState.Focused else TouchState.Idle

        when {
            // Any text keeps Rearranged after focus leaves, so a field holding "ab" stays
            // Rearranged; only an empty, unfocused field gets Initial.
            isFocused || input.value.isNotEmpty() -> InputState.Rearranged
            else -> InputState.Initial
        }.run {
            inputState.value = this
        }
    }}
}
