/*
 * Holds fixed layout values for GrowPlank: Narrow is an open base with a lazily built default
 * instance, and Wide is a singleton subclass restating the same values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composite organism representing GrowPlank with narrow/wide display modes.
 */
@Immutable
object DsBlankGrowPlank {
    /**
     * Base properties for all DsBlankGrowPlank narrow variants.
     */
    @Immutable
    open class Narrow {
        open val bodyHeight: Dp = 56.dp
        open val bodyRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros
        open val bodyStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi

        /**
         * Copied once at construction, so a subclass changing bodyHeight must override height as
         * well.
         */
        open val height: Dp = bodyHeight
    }

    /** Default narrow variant */
    val narrow: Narrow by lazy {
        Narrow()
    }

    @Immutable
    object Wide : Narrow() {
        override val bodyHeight: Dp = 56.dp
        override val bodyRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros
        override val bodyStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi

        /**
         * Placed after bodyHeight so it reads Wide's already set 56.dp.
         */
        override val height: Dp = bodyHeight
    }

    val wide by lazy { Wide }
}
