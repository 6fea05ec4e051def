/*
 * Builds a two-point DsGradient for each container style. The start color is the same DsColor
 * token that innerCircle.fillColor returns for that style. The end color is a fixed ARGB literal,
 * and both colors are forced to full opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

private class RootFillGradient : (VarIconContainer.Style) -> DsGradient {
    /**
     * The else branch repeats the jovan gradient. The four current constants never reach it, but a
     * constant added to Style later would fall back to it instead of failing to compile.
     */
    override fun invoke(style: VarIconContainer.Style): DsGradient = when (style) {
        VarIconContainer.Style.amin -> object : DsGradient() {
            // Every branch uses the same point pair, which shares the first coordinate 0.5 and
            // goes from 0.0 to 1.0 in the second, so only the colors vary by style.
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            // copy(alpha = 1f) replaces whatever alpha the token carries, so the start color is
            // opaque.
            override val startColor: Color = DsColor.beirut.color.copy(alpha = 1f)
            override val endColor: Color = Color(0xFF9BC067).copy(alpha = 1f)
        }
        VarIconContainer.Style.momo -> object : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val startColor: Color = DsColor.madrid.color.copy(alpha = 1f)
            override val endColor: Color = Color(0xFFF85C85).copy(alpha = 1f)
        }
        VarIconContainer.Style.ardel -> object : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val startColor: Color = DsColor.hanoi.color.copy(alpha = 1f)
            override val endColor: Color = Color(0xFFFF8B71).copy(alpha = 1f)
        }
        VarIconContainer.Style.jovan -> object : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val startColor: Color = DsColor.berbera.color.copy(alpha = 1f)
            override val endColor: Color = Color(0xFF5F5A71).copy(alpha = 1f)
        }
        else -> object : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val startColor: Color = DsColor.berbera.color.copy(alpha = 1f)
            override val endColor: Color = Color(0xFF5F5A71).copy(alpha = 1f)
        }
    }
}
