/*
 * Holds the Phone template's design values as Narrow and Wide variants of fill, a circle item, two
 * colors and a theme, plus two size presets keyed by lowercase name. Wide repeats Narrow's values
 * exactly. Both presets share height 0.dp and DsTypo.amete text, and differ only in which
 * telephone icon they select.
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

/**
 * Organism template: Phone
 */
@Immutable
object DsPhoneTemplate {
    /**
     * A fresh instance on first read, whereas wide returns the Wide singleton typed as Narrow.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val fill = SoleaColors.bypass
        open val box = SoleaTypedItem.phoneCircle
        /**
         * ARGB literal: alpha 0x66 is 102 of 255, so this is white at about 40% opacity.
         */
        open val sky = Color(0x66FFFFFF)
        open val sofia = DsColor.sofia.color
        open val theme = SoleaColors.bypass
    }

    @Immutable
    object Wide : Narrow() {
        override val fill = SoleaColors.bypass
        override val box = SoleaTypedItem.phoneCircle
        override val sky = Color(0x66FFFFFF)
        override val sofia = DsColor.sofia.color
        override val theme = SoleaColors.bypass
    }

    @Immutable
    object Size {

        /**
         * Only "korr" and "pess" resolve; any other key gives null from get.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "korr" to Korr,

                "pess" to Pess

            )
        }

        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
            /**
             * Nullable with a null default, so readers of BaseSize must handle missing typography;
             * both presets set it.
             */
            open val text: DsTypo? = null
            /**
             * NOTHING is the fallback when a subclass picks no icon.
             */
            open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
        }

        @Immutable
        object Korr : BaseSize() {
            override val height = 0.dp
            override val text = DsTypo.amete
            /**
             * Korr uses the 16 variant of the telephone icon, while Pess uses the 32 variant.
             */
            override val icon = SoleaTypedItem.telephone_16
        }

        @Immutable
        object Pess : BaseSize() {
            override val height = 0.dp
            override val text = DsTypo.amete
            override val icon = SoleaTypedItem.telephone_32
        }
    }
}
