/*
 * Reads the colour from State on every draw, so a new colour value needs no new instance; the
 * rectangle covers the whole draw area.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import ru.valvonex.dskt.generated.organism.DsAccountPlank

// Draws the plank background as a rounded rectangle filled with the current color.
internal class DrawFill(
    private val fillColor: State<Color>,
    private val common: DsAccountPlank.Narrow,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The rounding is in Dp, and the scope's density turns it into pixels: 8.dp at density 2
        // gives 16px on both axes.
        val cornerRadius = with(scope) { common.rounding.toPx() }
        scope.drawRoundRect(
            color = fillColor.value,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        )
    }
}
