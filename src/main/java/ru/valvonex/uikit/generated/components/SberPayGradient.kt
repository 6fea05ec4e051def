/*
 * SberPay card gradient, chosen for Bank.sberPay. Its start color is read from the
 * DsColor.sberbank token, not a separate sberPay token, and its end color is a literal.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class SberPayGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.sberbank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4280404788).copy(alpha = 1f)
}
