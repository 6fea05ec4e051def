/*
 * Graphics-layer block that sets the layer alpha to the root opacity for the enabled flag captured
 * at construction.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class RootAlphaScope(
    private val isEnabled: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = VarSegmentControlItem.ROOT.opacity(isEnabled)
    }
}
