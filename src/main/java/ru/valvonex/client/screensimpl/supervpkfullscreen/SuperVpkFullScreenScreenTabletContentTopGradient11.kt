/*
 * Mirrors the tablet bottom gradient with the colours swapped, fading from DsColor.suakin to
 * transparent with points (0,0) to (1,1) and angle 0.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class SuperVpkFullScreenScreenTabletContentTopGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 0f)
    override val endPoint: Array<Float> = arrayOf(1f, 1f)
    override val angle: Float = 0f
    override val startColor: Color = DsColor.suakin.color
    override val endColor: Color = Color.Transparent
}
