/*
 * Holds fixed styling values for an empty tile: corner radius, caption color and typography, and
 * fill colors. The top-level values match Narrow's defaults. narrow lazily builds one Narrow
 * instance, and wide returns the Wide singleton, whose overrides repeat those same values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsEmptyTile {
    /**
     * Dp.Unspecified is a NaN-backed marker, not zero. Compose's isSpecified tells it apart from a
     * real radius.
     */
    val borderRadius: Dp = Dp.Unspecified
    val captionTextColor: Color = DsColor.dublin.color
    val captionTypo: DsTypo = DsTypo.amete
    val fillSoleaColor: SoleaColors = SoleaColors.bypass
    val fillColor: Color = DsColor.berbera.color

    /**
     * The instance is built once on first access and reused on every later read.
     */
    val narrow: Narrow by lazy {
        ru.valvonex.dskt.generated.organism.DsEmptyTile.Narrow()
    }

    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    open class Narrow {
        open val borderRadius: Dp = Dp.Unspecified
        open val captionTextColor: Color = DsColor.dublin.color
        open val captionTypo: DsTypo = DsTypo.amete
        open val fillSoleaColor: SoleaColors = SoleaColors.bypass
        open val fillColor: Color = DsColor.berbera.color
    }

    @Immutable
    object Wide : Narrow() {
        override val borderRadius: Dp = Dp.Unspecified
        override val captionTextColor: Color = DsColor.dublin.color
        override val captionTypo: DsTypo = DsTypo.amete
        override val fillSoleaColor: SoleaColors = SoleaColors.bypass
        override val fillColor: Color = DsColor.berbera.color
    }
}
