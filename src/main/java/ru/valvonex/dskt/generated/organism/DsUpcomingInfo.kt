/*
 * Holds fixed design values for an upcoming-info element: offsets, typography and colors for its
 * two tag labels, its age label and a caption. The same values appear three times, as top-level
 * properties, as defaults of the open Narrow class and as overrides in the Wide singleton. Nothing
 * links these copies, so an edit must be made in each place to keep them equal. Status variants
 * supply a fill color and are looked up by string key through Status.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsUpcomingInfo {

    val tag1LabelTopOffset: Dp = 8.dp
    val ageLabelTextTypography: DsTypo = DsTypo.amete
    val ageLabelTextColor: Color = DsColor.berbera.color
    val tag2LabelTextColor: SoleaColors = SoleaColors.bypass
    val tagsLabelCaption1Typography: SoleaTypedItem.date_20 = SoleaTypedItem.date_20
    val tag1LabelTextColor: Color = DsColor.sofia.color
    val tag1LabelTextTypography: DsTypo = DsTypo.amete

    @Immutable
    object Status {

        /**
         * The base fill is transparent, so a status without its own override draws no fill.
         */
        @Immutable
        open class BaseStatus {
            open val fill: Color = Color.Transparent
        }

        @Immutable
        object Preorder : BaseStatus() {
            override val fill: Color = DsColor.alexandria.color
        }

        @Immutable
        object Default : BaseStatus() {
            override val fill: Color = Color(0xB7FFFFFF)
        }

        /**
         * Keys are lowercase and the map is built once, on first access. Calling get with a key
         * that is not in the map returns null, so callers must handle the miss.
         */
        val all by lazy {
            mapOf(
                "default" to Default,
                "preorder" to Preorder,
            )
        }
    }

    @Immutable
    open class Narrow {
        open val tag1LabelTopOffset: Dp = 8.dp
        open val ageLabelTextTypography: DsTypo = DsTypo.amete
        open val ageLabelTextColor: Color = DsColor.berbera.color
        open val tag2LabelTextColor: SoleaColors = SoleaColors.bypass
        open val tagsLabelCaption1Typography: SoleaTypedItem.date_20 = SoleaTypedItem.date_20
        open val tag1LabelTextColor: Color = DsColor.sofia.color
        open val tag1LabelTextTypography: DsTypo = DsTypo.amete
    }

    @Immutable
    object Wide : Narrow() {

        override val tag1LabelTopOffset: Dp = 8.dp
        override val ageLabelTextTypography: DsTypo = DsTypo.amete
        override val ageLabelTextColor: Color = DsColor.berbera.color
        override val tag2LabelTextColor: SoleaColors = SoleaColors.bypass
        override val tagsLabelCaption1Typography: SoleaTypedItem.date_20 = SoleaTypedItem.date_20
        override val tag1LabelTextColor: Color = DsColor.sofia.color
        override val tag1LabelTextTypography: DsTypo = DsTypo.amete
    }

    /**
     * The lazy delegate keeps one Narrow instance for every read. wide returns the Wide singleton,
     * whose overrides currently equal Narrow's defaults.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
}
