/*
 * Psbbank card gradient. Its start color is the DsColor.psbbank token and its end color is a fixed
 * value, both with alpha overridden to 1.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class PsbbankGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.psbbank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4281358796).copy(alpha = 1f)
}
