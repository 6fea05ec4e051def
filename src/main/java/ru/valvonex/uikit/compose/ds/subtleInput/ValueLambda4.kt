/*
 * A composable that forwards the editable text state, dpad focus requester, common values, error
 * state, enabled flag, placeholder text and modifier, unchanged and in the same order, to Value.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.uikit.compose.DpadFocusRequester

@Composable
fun ValueLambda4(
    text: MutableState<String>,
    focusRequester: DpadFocusRequester,
    common: DsSubtleInput.Narrow,
    isError: State<Boolean>,
    enabled: Boolean,
    placeHolderText: String,
    modifier: Modifier
) {
    // The text is passed as a MutableState, which lets Value write edits back into the caller's
    // state.
    Value(text, focusRequester, common, isError, enabled, placeHolderText, modifier)
}
