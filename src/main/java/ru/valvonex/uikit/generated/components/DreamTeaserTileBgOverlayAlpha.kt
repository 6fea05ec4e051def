/*
 * A graphics-layer block that copies the current bg overlay opacity into the layer alpha. Because
 * the state is read inside the block, it is read during the layer phase.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class DreamTeaserTileBgOverlayAlpha(
    private val bgOverlayOpacity: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = bgOverlayOpacity.value
    }
}
