/*
 * Declares a design-system gradient that runs from transparent to DsColor.metz, with points (0,0)
 * to (1,1) and angle 0, for the mobile content bottom.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class SuperVpkFullScreenScreenMobileContentBottomGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 0f)
    override val endPoint: Array<Float> = arrayOf(1f, 1f)
    override val angle: Float = 0f
    override val startColor: Color = Color.Transparent
    override val endColor: Color = DsColor.metz.color
}
