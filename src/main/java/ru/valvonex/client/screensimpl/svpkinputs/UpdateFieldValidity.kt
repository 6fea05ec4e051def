/*
 * Sets a field's Validity from its entry in validatedInputs.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SvpkInputsValidationState
import ru.valvonex.uikit.compose.ds.input.Validity

internal suspend fun updateFieldValidity(
    validity: MutableState<Validity>,
    validationState: State<SvpkInputsValidationState>,
    fieldIndex: Int,
) {
    // A missing or null entry counts as valid, so with validatedInputs [true, false], index 1
    // gives Invalid and index 5 gives Valid.
    validity.value = if (validationState.value.validatedInputs.getOrNull(fieldIndex) ?: true) {
        Validity.Valid
    } else {
        Validity.Invalid
    }
}
