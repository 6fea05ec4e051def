/*
 * Gazprombank card gradient: the DsColor.gazprombank token to a fixed ARGB color. copy(alpha = 1f)
 * discards any alpha stored in either value, so the fill is always opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class GazprombankGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.gazprombank.color.copy(alpha = 1f)
    override val endColor: Color = Color(4278406814).copy(alpha = 1f)
}
