/*
 * Fallback gradient that BankFillGradient returns from its else branch. Its points and colors,
 * including the DsColor.vtb24 start token, match Vtb24Gradient value for value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class DefaultGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.vtb24.color.copy(alpha = 1f)
    override val endColor: Color = Color(4279122593).copy(alpha = 1f)
}
