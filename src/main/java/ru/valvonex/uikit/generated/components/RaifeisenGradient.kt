/*
 * Raifeisen card gradient, used by BankFillGradient for Bank.raifeisen. It runs from the
 * DsColor.raifeisen token to a literal ARGB end color, both fully opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class RaifeisenGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.raifeisen.color.copy(alpha = 1f)
    override val endColor: Color = Color(4294964279).copy(alpha = 1f)
}
