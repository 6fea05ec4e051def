/*
 * Sets the graphics layer's alpha to the value fixed at construction, so a new alpha needs a new
 * instance.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class NavbarContentAlphaBlock(
    private val navbarContentAlpha: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = navbarContentAlpha
    }
}
