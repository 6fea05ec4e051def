/*
 * Gradient definition for story screens that runs from the design-system color metz at the start
 * point to transparent at the end point, at angle 0.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class StoryGradient : DsGradient() {
    override val angle: Float
        get() = 0f

    override val endColor: Color = Color.Transparent

    override val endPoint: Array<Float> = arrayOf(1f, 1f)

    override val startColor: Color = DsColor.metz.color

    override val startPoint: Array<Float> = arrayOf(0f, 0f)

}
