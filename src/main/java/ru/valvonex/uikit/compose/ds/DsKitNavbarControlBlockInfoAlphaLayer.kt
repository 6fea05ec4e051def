/*
 * Applies a fixed alpha, captured at construction, to a graphics layer to fade the navbar's info
 * block.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.GraphicsLayerScope

private class DsKitNavbarControlBlockInfoAlphaLayer(
    private val infoBlockAlpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = infoBlockAlpha
    }
}
