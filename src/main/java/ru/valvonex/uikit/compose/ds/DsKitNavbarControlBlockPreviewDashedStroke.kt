/*
 * Draws a blue dashed outline around the whole draw area with drawRoundRect, whose default corner
 * radius is zero; strokes are 2 px wide, with 10 px dashes separated by 10 px gaps.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

private object DsKitNavbarControlBlockPreviewDashedStroke : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRoundRect(
            color = Color.Blue,
            style = Stroke(
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(10f, 10f)
                ),
                width = 2.0f
            )
        )
    }
}
