/*
 * Draws the tile root's background as a rounded rectangle over the whole draw area. It uses the
 * current animated fill color and converts the size's rounding to pixels with the scope's density,
 * giving equal x and y corner radii.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DreamTeaserTileDrawBehind(
    private val rootFillColor: State<Color>,
    private val size: VarTeaserTile.Size,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRoundRect(
            color = rootFillColor.value,
            cornerRadius = with(scope) { VarTeaserTile.ROOT.rounding(this@DreamTeaserTileDrawBehind.size).toPx().let { CornerRadius(it, it) } },
        )
    }
}
