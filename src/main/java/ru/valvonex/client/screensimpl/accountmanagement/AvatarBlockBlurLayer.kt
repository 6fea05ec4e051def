/*
 * Graphics-layer block that blurs everything the layer draws.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TileMode

internal object AvatarBlockBlurLayer : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        // Radius 300 on both axes with no input effect to chain; Decal edges count pixels outside
        // the bounds as transparent.
        layer.renderEffect = BlurEffect(
            renderEffect = null,
            radiusX = 300f,
            radiusY = 300f,
            edgeTreatment = TileMode.Decal,
        )
    }
}
