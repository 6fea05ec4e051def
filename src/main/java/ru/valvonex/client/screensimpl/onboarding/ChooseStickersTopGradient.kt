/*
 * Defines a gradient from black to transparent, running from point (0, 0) to point (1, 1) with a
 * zero angle.
 */
package ru.valvonex.client.screensimpl.onboarding

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient

class ChooseStickersTopGradient : DsGradient() {
    override val startColor: Color = Color.Black

    override val endColor: Color = Color.Transparent

    override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)

    override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)

    override val angle: Float = 0.0f
}
