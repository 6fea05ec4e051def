/*
 * Gives the root's target fill color for a touch state by looking up VarTeaserTile.ROOT.fillColor
 * with the style fixed at construction.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState

internal class DreamTeaserTileRootFillState(
    private val style: VarTeaserTile.Style,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color {
        return VarTeaserTile.ROOT.fillColor(style, state)
    }
}
