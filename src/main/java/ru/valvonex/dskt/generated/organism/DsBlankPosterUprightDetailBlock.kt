/*
 * Supplies layout tokens for an upright poster detail block, covering heights, offsets, width
 * percentages, an aspect ratio, and style and rounding choices for the extra, meta block, poster
 * and title parts. Narrow holds the defaults, and Wide, a singleton subclass, overrides every one
 * of them with the same values. Many tokens copy earlier ones instead of taking literals.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public object DsBlankPosterUprightDetailBlock {
    /**
     * Narrow() builds one instance on first access; wide returns the Wide object itself.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow {
        public open val extraHeight: Dp = 12.0.dp
        public open val extraOffsetTop: Dp = 4.0.dp
        public open val extraRoundingModeData: DsStub.RoundingMode.Bar = DsStub.RoundingMode.Bar
        public open val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
        public open val extraWidthPercentage: Float = 100.0f
        /**
         * Chained tokens depend on declaration order, because Kotlin runs initializers top to
         * bottom: metaBlockHeight copies extraHeight (12 dp), metaBlockOffsetTop copies that, and
         * titleHeight copies it again, so all three are 12 dp.
         */
        public open val metaBlockHeight: Dp = extraHeight
        public open val metaBlockOffsetTop: Dp = metaBlockHeight
        public open val metaBlockRoundingModeData: DsStub.RoundingMode.Bar = extraRoundingModeData
        public open val metaBlockStyleData: DsStub.Style.Rodi = extraStyleData
        public open val metaBlockWidthPercentage: Float = 50.757576f
        public open val posterAspectRatio: Float = 1.7777778f
        public open val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
        /**
         * Style passes from extra to metaBlock to poster to title, so each is Rodi; editing
         * extraStyleData here changes the chained ones in Narrow but not in Wide, which derives
         * from its own override.
         */
        public open val posterStyleData: DsStub.Style.Rodi = metaBlockStyleData
        public open val textSectionOffsetTop: Dp = 16.0.dp
        public open val titleHeight: Dp = metaBlockOffsetTop
        public open val titleRoundingModeData: DsStub.RoundingMode.Bar = metaBlockRoundingModeData
        public open val titleStyleData: DsStub.Style.Rodi = posterStyleData
        public open val titleWidthPercentage: Float = 100.0f
    }

    @Immutable
    public object Wide : Narrow() {
        override val extraHeight: Dp = 12.0.dp
        override val extraOffsetTop: Dp = 4.0.dp
        override val extraRoundingModeData: DsStub.RoundingMode.Bar = DsStub.RoundingMode.Bar
        override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
        override val extraWidthPercentage: Float = 100.0f
        /**
         * These copy Wide's own overrides declared above them, repeating Narrow's chains.
         */
        override val metaBlockHeight: Dp = extraHeight
        override val metaBlockOffsetTop: Dp = metaBlockHeight
        override val metaBlockRoundingModeData: DsStub.RoundingMode.Bar = extraRoundingModeData
        override val metaBlockStyleData: DsStub.Style.Rodi = extraStyleData
        override val metaBlockWidthPercentage: Float = 50.757576f
        override val posterAspectRatio: Float = 1.7777778f
        override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
        override val posterStyleData: DsStub.Style.Rodi = metaBlockStyleData
        override val textSectionOffsetTop: Dp = 16.0.dp
        override val titleHeight: Dp = metaBlockOffsetTop
        override val titleRoundingModeData: DsStub.RoundingMode.Bar = metaBlockRoundingModeData
        override val titleStyleData: DsStub.Style.Rodi = posterStyleData
        override val titleWidthPercentage: Float = 100.0f
    }
}
