package ru.valvonex.pages.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

// Graphics-layer block for `EachBlock`: applies the animated alpha of the
// row, or full opacity when alpha is off or the row has no animation.

internal class AlphaGraphicsLayerBlock(
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val rowPos: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = if (useAlpha) {
            // A row index past the end of the alphas list gives full opacity instead of throwing.
            // For example, rowPos 5 with three alphas gives 1f.
            alphaByRow.alphas.value.getOrNull(rowPos)?.value ?: 1f
        } else {
            1f
        }
    }
}
