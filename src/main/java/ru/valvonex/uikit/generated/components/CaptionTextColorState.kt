/*
 * Gives the caption's target text color for a touch state by looking it up in
 * VarTeaserTile.caption, using the style fixed at construction.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState

internal class CaptionTextColorState(
    private val style: VarTeaserTile.Style,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color {
        return VarTeaserTile.caption.textColor(style, state)
    }
}
