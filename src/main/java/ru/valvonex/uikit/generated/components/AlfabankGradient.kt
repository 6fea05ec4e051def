/*
 * Alfabank card background: a DsGradient from the DsColor.alfabank token to a fixed packed ARGB
 * color, with both ends forced fully opaque by copy(alpha = 1f).
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class AlfabankGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.alfabank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4294139734).copy(alpha = 1f)
}
