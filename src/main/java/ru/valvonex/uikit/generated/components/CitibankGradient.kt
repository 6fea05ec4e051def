/*
 * Citibank card gradient. It uses the same start and end points as the other bank gradients here
 * and differs only in its DsColor.citibank start color and literal end color.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class CitibankGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.citibank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4278212259).copy(alpha = 1f)
}
