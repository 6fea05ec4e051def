/*
 * Design-system gradient running from the suakin colour at point (0,0) to transparent at (1,1),
 * with the angle fixed at zero.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

internal class SuakinFadeGradient : DsGradient() {
    override val endColor = Color.Transparent
    override val endPoint = arrayOf(1f, 1f)
    override val startColor = DsColor.suakin.color
    override val startPoint = arrayOf(0f, 0f)
    override val angle: Float
        get() = 0f
}
