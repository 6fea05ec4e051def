/*
 * Turns the outline-colour lookup of a Narrow style set into a standalone (TouchState) -> Color
 * function. Each call asks common for the colour that matches the given touch state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock

internal class DsKitPosterUprightDetailBlockPosterOutlineColor(
    private val common: DsPosterUprightDetailBlock.Narrow
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color = common.posterOutlineColorByState.invoke(state)
}
