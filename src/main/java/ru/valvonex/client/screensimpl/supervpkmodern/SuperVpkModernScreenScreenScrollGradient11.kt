/*
 * Defines a gradient that fades from the metz design colour to transparent, from point (0,0) to
 * point (1,1). Its angle is a getter that always returns 0.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

internal val SuperVpkModernScreenScreenScrollGradient11: DsGradient = object : DsGradient() {
    override val startColor: Color = DsColor.metz.color
    override val endColor: Color = Color.Transparent
    override val angle: Float
        get() = 0f
    override val startPoint: Array<Float> = arrayOf(0f, 0f)
    override val endPoint: Array<Float> = arrayOf(1f, 1f)
}
