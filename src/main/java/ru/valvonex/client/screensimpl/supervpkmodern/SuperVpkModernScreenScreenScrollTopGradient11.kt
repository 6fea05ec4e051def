/*
 * Defines a gradient that fades from the metz design colour to transparent, from point (0,0) to
 * point (1,1), at a fixed 180° angle.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

internal val SuperVpkModernScreenScreenScrollTopGradient11: DsGradient = object : DsGradient() {
    override val startColor: Color = DsColor.metz.color
    override val endColor: Color = Color.Transparent
    override val angle: Float = 180f
    override val startPoint: Array<Float> = arrayOf(0f, 0f)
    override val endPoint: Array<Float> = arrayOf(1f, 1f)
}
