/*
 * Unicredit card gradient: the DsColor.unicredit token to a literal ARGB end color. It shares its
 * start and end points with all the other gradients here.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class UnicreditGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.unicredit.color.copy(alpha = 1f)
    override val endColor: Color = Color(4294517551).copy(alpha = 1f)
}
