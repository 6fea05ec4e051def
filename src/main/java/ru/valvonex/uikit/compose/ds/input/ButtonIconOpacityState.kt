/*
 * Computes the button icon opacity from a touch state, the enabled and error flags and the shared
 * touch state.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class ButtonIconOpacityState(
    private val style: DsInput.Style.BaseStyle,
    private val isButtonEnabled: Boolean,
    private val isError: Boolean,
    private val touchState: MutableState<TouchState>,
) : (TouchState) -> Float {
    override fun invoke(state: TouchState): Float {
        // A Touched state is passed on as Idle, and any other state passes unchanged.
        return style.buttonOpacityByState(isButtonEnabled, state.takeIf { it != TouchState.Touched } ?: TouchState.Idle, isError, touchState.value)
    }
}
