/*
 * Same behaviour as OverlayAlphaLayerA: it reads the shared float state during each layer update
 * and uses it as alpha.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

private class OverlayAlphaLayerB(
    private val overlayAlphaState: MutableFloatState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = overlayAlphaState.floatValue
    }
}
