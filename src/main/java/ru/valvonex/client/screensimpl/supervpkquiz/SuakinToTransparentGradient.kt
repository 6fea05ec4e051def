/*
 * Gradient with the same values as SuakinFadeGradient: the suakin colour at (0,0) fading to
 * transparent at (1,1), with angle zero.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

internal class SuakinToTransparentGradient : DsGradient() {
    override val endColor = Color.Transparent
    override val endPoint = arrayOf(1f, 1f)
    override val startColor = DsColor.suakin.color
    override val startPoint = arrayOf(0f, 0f)
    override val angle: Float
        get() = 0f
}
