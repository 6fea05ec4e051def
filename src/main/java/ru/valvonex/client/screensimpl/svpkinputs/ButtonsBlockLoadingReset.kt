/*
 * Clears the loading flag when the screen's start and stop counts are equal or the validation
 * state is not valid, and otherwise leaves it as it is.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.SvpkInputsValidationState

internal suspend fun buttonsBlockLoadingReset(
    startStopScreenState: State<OnStartStopScreenState>,
    validationState: State<SvpkInputsValidationState>,
    isLoading: MutableState<Boolean>,
) {
    val startStopState = startStopScreenState.value

    // For example, countStart 2 and countStop 1 with valid inputs keeps loading on, while invalid
    // inputs clear it whatever the counts are.
    if (startStopState.countStart == startStopState.countStop || !validationState.value.isValid()) {
        isLoading.value = false
    }
}
