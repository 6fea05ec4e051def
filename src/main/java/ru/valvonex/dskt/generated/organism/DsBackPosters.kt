/*
 * Holds fill colors, heights, horizontal offsets and top-corner rounding for two items, in a
 * narrow and a wide form. Wide overrides every Narrow property, but only the four top rounding
 * values change, from 12.dp to 16.dp. The second item is twice as tall as the first (12.dp against
 * 6.dp) and is offset 8.dp further along x.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsBackPosters {

    /**
     * The narrow instance is created on first access and then reused.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {

        open val firstItemFillColor = DsColor.varna.color
        open val firstItemHeight = 6.dp
        open val firstItemOffsetX = 16.dp
        open val firstItemRoundingTopLeft = 12.dp
        open val firstItemRoundingTopRight = 12.dp

        open val secondItemFillColor = Color(0xA31F1B2E)
        open val secondItemHeight = 12.dp
        open val secondItemOffsetX = 24.dp
        open val secondItemRoundingTopLeft = 12.dp
        open val secondItemRoundingTopRight = 12.dp

    }

    @Immutable
    object Wide : Narrow() {

        override val firstItemFillColor = DsColor.varna.color
        override val firstItemHeight = 6.dp
        override val firstItemOffsetX = 16.dp
        /**
         * These are the first of the only values that differ from Narrow.
         */
        override val firstItemRoundingTopLeft = 16.dp
        override val firstItemRoundingTopRight = 16.dp

        override val secondItemFillColor = Color(0xA31F1B2E)
        override val secondItemHeight = 12.dp
        override val secondItemOffsetX = 24.dp
        override val secondItemRoundingTopLeft = 16.dp
        override val secondItemRoundingTopRight = 16.dp

    }

}
