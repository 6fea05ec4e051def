/*
 * Holds the same colour pair in a separate DsGradient subclass: a transparent start and
 * DsColor.metz at alpha 0.72 at the end.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

internal class EpisodesColumnStubsDownwardGradient : DsGradient() {
    override val endColor: Color = DsColor.metz.color.alpha(0.72f)
        get() = field

    override val startColor: Color = Color.Transparent
        get() = field
}
