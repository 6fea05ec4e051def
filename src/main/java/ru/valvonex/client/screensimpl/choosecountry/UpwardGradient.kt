/*
 * Passed as the list's upward gradient: it fades from the suakin background colour to transparent.
 */
package ru.valvonex.client.screensimpl.choosecountry

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class UpwardGradient : DsGradient() {
    override val startColor: Color = DsColor.suakin.color

    override val endColor: Color = Color.Transparent
}
