/*
 * Maps an input state to the placeholder's top offset, which the input type looks up from the
 * state's inner state value.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsInput

internal class PlaceholderOffsetTopDp(
    private val type: DsInput.Type.BaseType,
): (InputState) -> Dp {

    override fun invoke(state: InputState): Dp {
        return type.placeholderOffsetTopByState(state.state)
    }
}
