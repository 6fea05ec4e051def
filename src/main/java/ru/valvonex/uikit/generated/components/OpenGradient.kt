/*
 * Open card gradient: the DsColor.open token fading to a literal color. Both are made fully
 * opaque, and the points match every other gradient here.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class OpenGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.open.color.copy(alpha = 1f)
    override val endColor: Color = Color(4279817727).copy(alpha = 1f)
}
