/*
 * Reverse of the suakin fades: transparent at (0,0) rising to the suakin colour at (1,1), with the
 * angle fixed at zero.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

internal class TransparentToSuakinGradient : DsGradient() {
    override val endColor = DsColor.suakin.color
    override val endPoint = arrayOf(1f, 1f)
    override val startColor = Color.Transparent
    override val startPoint = arrayOf(0f, 0f)
    override val angle: Float
        get() = 0f
}
