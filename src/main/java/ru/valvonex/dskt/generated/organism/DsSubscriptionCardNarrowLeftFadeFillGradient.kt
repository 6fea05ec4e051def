/*
 * Defines a DsGradient that blends a transparent start color into DsColor.varna along the
 * horizontal axis.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Left fade gradient.
 *
 * Consumer: `DsSubscriptionCard.Narrow.leftFadeFillGradient`.
 */
class DsSubscriptionCardNarrowLeftFadeFillGradient : DsGradient() {
    override val angle: Float = 270.0f
    override val startColor: Color = Color(0x001F1B2E)
    override val endColor: Color = DsColor.varna.color
    /**
     * Start (1, 0.5) to end (0, 0.5) keeps y fixed while x falls from 1 to 0.
     */
    override val startPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    override val endPoint: Array<Float> = arrayOf(0.0f, 0.5f)
}
