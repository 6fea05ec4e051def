/*
 * Vtb24 card gradient: the DsColor.vtb24 token to a literal end color. Its values are identical to
 * DefaultGradient, so changing one does not change the other.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class Vtb24Gradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.vtb24.color.copy(alpha = 1f)
    override val endColor: Color = Color(4279122593).copy(alpha = 1f)
}
