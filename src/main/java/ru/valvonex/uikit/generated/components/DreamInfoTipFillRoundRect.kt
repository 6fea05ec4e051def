/*
 * Draw callback that fills the entire draw area with a rounded rectangle, taking its color and
 * corner radius from VarInfoTip.ROOT for the given style and size.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope

private class DreamInfoTipFillRoundRect(
    val style: VarInfoTip.Style,
    val size: VarInfoTip.Size
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val fill = VarInfoTip.ROOT.fillColor(style)
        val rounding = with(scope) {
            // The qualified this picks the tip's Size rather than DrawScope.size, and toPx uses
            // the scope's density.
            VarInfoTip.ROOT.rounding(this@DreamInfoTipFillRoundRect.size).toPx()
        }

        scope.drawRoundRect(
            cornerRadius = CornerRadius(
                x = rounding,
                y = rounding
            ),
            color = fill
        )
    }
}
