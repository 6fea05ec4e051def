/*
 * Dims any graphics layer it is applied to by setting its alpha to 0.48.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object LayerAlpha : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 0.48f
    }
}
