/*
 * Maps an input state to a duration from common: Initial gives transitionDurationOut and
 * Rearranged gives transitionDurationIn, with no other branch.
 */
package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.generated.organism.DsInput

internal class PlaceholderOffsetTopState(
    private val common: DsInput.Narrow,
): (InputState) -> Int {

    override fun invoke(state: InputState): Int {
        return when (state) {
            InputState.Initial -> common.transitionDurationOut
            InputState.Rearranged -> common.transitionDurationIn
        }
    }
}
