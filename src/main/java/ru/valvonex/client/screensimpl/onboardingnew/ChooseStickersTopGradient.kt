/*
 * Private gradient definition, the reverse of the bottom one: black at point (0,0) fading to
 * transparent at (1,1), with the angle fixed at 0.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient

private class ChooseStickersTopGradient : DsGradient() {
    override val startColor: Color = Color.Black
    override val endColor: Color = Color.Transparent
    override val startPoint: Array<Float> = arrayOf(0f,0f)
    override val endPoint: Array<Float> = arrayOf(1f,1f)
    override val angle: Float
        get() = 0f
}
