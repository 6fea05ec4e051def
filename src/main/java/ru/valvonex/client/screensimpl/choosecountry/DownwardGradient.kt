/*
 * Passed as the list's downward gradient: it fades from transparent into the suakin background
 * colour.
 */
package ru.valvonex.client.screensimpl.choosecountry

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class DownwardGradient : DsGradient() {
    override val startColor: Color = Color.Transparent

    override val endColor: Color = DsColor.suakin.color
}
