/*
 * Supplies fixed layout and style values for a rating chart block of a caption and a progress bar,
 * in narrow and wide variants. Each variant is exposed through a lazy property. Wide subclasses
 * Narrow, so callers can read either one through the Narrow type.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Rating chart block:
 * caption + progress bar.
 */
@Immutable
public object DsRatingChart {

    /**
     * Created on first access and cached by the lazy delegate, so later reads return the same
     * instance.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is a singleton object, so the lazy only defers the reference and every read returns
     * that one object.
     */
    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow {

        public open val captionWidth: Dp = 0.dp
        public open val captionHeight: Dp = 16.dp
        public open val captionOffsetTop: Dp = 0.dp
        public open val captionOffsetRight: Dp = 16.dp
        public open val captionTypo: DsTypo = DsTypo.kleodora
        public open val captionTextColor: Color = DsColor.axum.color
        public open val captionLineCount: Int = 1

        public open val progressBarWidth: Dp = 0.dp
        public open val progressBarHeight: Dp = 2.dp
        /**
         * The 7.dp top offset plus the 2.dp bar height ends at 9.dp, which is within the 16.dp
         * item height.
         */
        public open val progressBarOffsetTop: Dp = 7.dp
        /**
         * Declared as the concrete subtype, so an override in a subclass can only return
         * LeftToRight. The style and size values below are limited the same way.
         */
        public open val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight
        public open val progressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
        public open val progressBarIsRoundingEnabled: Boolean = true
        public open val progressBarSizeData: DsProgressBar.Size.Akag = DsProgressBar.Size.Akag

        public open val itemWidth: Dp = 0.dp
        public open val itemHeight: Dp = 16.dp
        public open val itemGapY: Dp = 8.dp

        public open val width: Dp = 0.dp
    }

    @Immutable
    public object Wide: Narrow() {

        /**
         * Every value is overridden here, so changing a default in Narrow does not reach Wide.
         * Edit both to keep them in step.
         */
        override val captionWidth: Dp = 0.dp
        override val captionHeight: Dp = 16.dp
        override val captionOffsetTop: Dp = 0.dp
        override val captionOffsetRight: Dp = 16.dp
        override val captionTypo: DsTypo = DsTypo.kleodora
        override val captionTextColor: Color = DsColor.axum.color
        override val captionLineCount: Int = 1

        override val progressBarWidth: Dp = 0.dp
        override val progressBarHeight: Dp = 2.dp
        override val progressBarOffsetTop: Dp = 7.dp
        override val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight
        override val progressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
        override val progressBarIsRoundingEnabled: Boolean = true
        override val progressBarSizeData: DsProgressBar.Size.Akag = DsProgressBar.Size.Akag

        override val itemWidth: Dp = 0.dp
        override val itemHeight: Dp = 16.dp
        override val itemGapY: Dp = 8.dp

        override val width: Dp = 0.dp
    }
}
