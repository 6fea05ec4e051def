/*
 * Describes a dislike overlay with narrow and wide layouts that share one fill color, each exposed
 * lazily. Wide is a singleton subclass that overrides fillColor with the same value.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Дизайн-компонент оверлея «не нравится».
 */
@Immutable
object DsDislikeOverlay {

    /**
     * Runs on first access to DsDislikeOverlay; results are discarded, so its effect is
     * initializing SoleaColors and SoleaTypedItem.
     */
    init {
        Color(0xB707050E)
        Color(0xB707050E)
        Dp.Companion
        SoleaColors.bypass
        SoleaTypedItem.show_20
    }

    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }

    /**
     * Узкая раскладка.
     */
    @Immutable open class Narrow {
        /** Цвет заливки оверлея. */
        open val fillColor: Color = Color(0xB707050E)

        init {
            Color(0xB707050E)
            Dp.Companion
            SoleaColors.white
            SoleaTypedItem.show_20
        }
    }

    /**
     * Широкая раскладка.
     */
    @Immutable object Wide: Narrow() {
        /**
         * Same color as Narrow's, so both layouts render identically.
         */
        override val fillColor: Color = Color(0xB707050E)

        init {
            Color(0xB707050E)
            Dp.Companion
            SoleaColors.white
            SoleaTypedItem.show_20
        }
    }
}
