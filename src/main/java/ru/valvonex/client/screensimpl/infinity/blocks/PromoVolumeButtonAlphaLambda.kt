/*
 * A single shared graphics-layer block that dims the volume button to 0.48 alpha.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.ui.graphics.GraphicsLayerScope

private object PromoVolumeButtonAlphaLambda : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 0.48f
    }
}
