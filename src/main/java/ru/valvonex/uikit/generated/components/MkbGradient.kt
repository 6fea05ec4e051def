/*
 * Mkb card gradient. The start color comes from the DsColor.mkb token, and the end color is a Long
 * passed to the Color constructor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class MkbGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.mkb.color.copy(alpha = 1f)
    override val endColor: Color = Color(4293263418).copy(alpha = 1f)
}
