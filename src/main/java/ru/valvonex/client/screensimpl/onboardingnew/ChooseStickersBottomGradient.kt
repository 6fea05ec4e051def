/*
 * Private gradient definition that fades from transparent to black, running from point (0,0) to
 * point (1,1) with the angle fixed at 0.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient

private class ChooseStickersBottomGradient : DsGradient() {
    override val startColor: Color = Color.Transparent
    override val endColor: Color = Color.Black
    override val startPoint: Array<Float> = arrayOf(0f,0f)
    override val endPoint: Array<Float> = arrayOf(1f,1f)
    override val angle: Float
        get() = 0f
}
