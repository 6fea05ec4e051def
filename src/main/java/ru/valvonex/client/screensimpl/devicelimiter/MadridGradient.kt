/*
 * Defines a gradient of the madrid color whose alpha goes from 0.24 at the start to 0 at the end,
 * drawn between points (0,0) and (1,1).
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

class MadridGradient : DsGradient() {
    override val endColor: Color = alpha(0f, DsColor.madrid.color)
    override val startColor: Color = alpha(0.24f, DsColor.madrid.color)
    override val angle: Float = 0f
    override val startPoint: Array<Float> = arrayOf(0f, 0f)
    override val endPoint: Array<Float> = arrayOf(1f, 1f)
}
