/*
 * Rosbank card gradient: the DsColor.rosbank token to a fixed end color. Only the colors differ
 * from the other bank gradients, since the start and end points are shared.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class RosbankGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.rosbank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4294908740).copy(alpha = 1f)
}
