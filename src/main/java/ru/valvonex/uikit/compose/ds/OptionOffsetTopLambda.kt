/*
 * Pairs a DsOptionSelector.Narrow block with a selection flag, returning
 * optionTransitionDurationByState for each TouchState, with the same body as the Left and Right
 * variants.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsOptionSelector

internal class OptionOffsetTopLambda(
    private val dsBlock: DsOptionSelector.Narrow,
    private val isSelected: Boolean,
): (TouchState) -> Int {
    override operator fun invoke(state: TouchState): Int {
        return dsBlock.optionTransitionDurationByState(isSelected, state)
    }

}
