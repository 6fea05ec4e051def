/*
 * Holds sizes, offsets, rounding modes and a stub style for a poster, a title and a meta line, in
 * a narrow and a wide variant. Wide inherits from Narrow and overrides each property with the same
 * value. The narrow and wide properties hand out lazily created instances, so callers choose a
 * variant without building one.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public object DsBlankSearchPoster {
    @Immutable
    public open class Narrow {
        public open val metaHeight: Dp =
            16.dp

        public open val metaRoundingModeData: DsStub.RoundingMode.Ardal =
            DsStub.RoundingMode.Ardal

        /**
         * The percentage is a plain Float read from a Dp: 60.dp.value gives 60f, a number rather
         * than a dimension.
         */
        public open val metaWidthPercentage: Float =
            60.dp.value

        public open val posterHeight: Dp =
            72.dp

        public open val posterOffsetRight: Dp =
            12.dp

        public open val posterRoundingModeData: DsStub.RoundingMode.Iros =
            DsStub.RoundingMode.Iros

        public open val posterStyleData: DsStub.Style.Rodi =
            DsStub.Style.Rodi

        public open val posterWidth: Dp =
            48.dp

        public open val titleHeight: Dp =
            16.dp

        public open val titleOffsetBottom: Dp =
            8.dp

        public open val titleRoundingModeData: DsStub.RoundingMode.Ardal =
            DsStub.RoundingMode.Ardal

        /**
         * Same conversion: 40.dp.value yields 40f.
         */
        public open val titleWidthPercentage: Float =
            40.dp.value
    }

    @Immutable
    public object Wide : Narrow() {
        override val metaHeight: Dp =
            16.dp

        override val metaRoundingModeData: DsStub.RoundingMode.Ardal =
            DsStub.RoundingMode.Ardal

        override val metaWidthPercentage: Float =
            60.dp.value

        override val posterHeight: Dp =
            72.dp

        override val posterOffsetRight: Dp =
            12.dp

        override val posterRoundingModeData: DsStub.RoundingMode.Iros =
            DsStub.RoundingMode.Iros

        override val posterStyleData: DsStub.Style.Rodi =
            DsStub.Style.Rodi

        override val posterWidth: Dp =
            48.dp

        override val titleHeight: Dp =
            16.dp

        override val titleOffsetBottom: Dp =
            8.dp

        override val titleRoundingModeData: DsStub.RoundingMode.Ardal =
            DsStub.RoundingMode.Ardal

        override val titleWidthPercentage: Float =
            40.dp.value
    }

    /**
     * The first access builds one Narrow instance, and later reads reuse it.
     */
    public val narrow: Narrow by
        lazy {
            Narrow()
        }

    /**
     * Lazily returns the Wide singleton itself, so no new object is made.
     */
    public val wide: Wide by
        lazy {
            Wide
        }
}
