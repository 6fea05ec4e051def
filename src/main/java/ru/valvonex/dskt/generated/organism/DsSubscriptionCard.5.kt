package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsSubscriptionCard {

    @Immutable
    class Size {
        /**
         * Every dimension defaults to 0.dp and every flag to false, so a variant only has to
         * override what differs.
         */
        @Immutable
        open class BaseSize {
            open val padTop: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val height: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val posterBlockItemGapY: Dp = 0.dp
            open val posterBlockItemGapX: Dp = 0.dp
            open val posterWidth: Dp = 0.dp
            open val posterHeight: Dp = 0.dp
            open val posterBlockWidth: Dp = 0.dp
            open val posterBlockHeight: Dp = 0.dp
            open val badgeBlockOffsetTop: Dp = 0.dp
            open val posterBlockOffsetForward: Dp = 0.dp
            open val textMainPadBottom: Dp = 0.dp
            open val titleRowHeight: Dp = 0.dp
            /**
             * Null means no title style is set; every variant shown here sets DsTypo.crephusa.
             */
            open val titleTypo: DsTypo? get() = null
            open val flowIsVertical: Boolean get() = false
            open val hasBottomFade: Boolean get() = false
            open val hasTopFade: Boolean get() = false
            open val hasLeftFade: Boolean get() = false
            open val hasRightFade: Boolean get() = false
            /**
             * The default returns the receiver unchanged. Luna and Pesia override it to choose
             * Narrow or Wide by width.
             */
            open fun byWidth(width: Dp): BaseSize = this
        }

        @Immutable
        open class Luna : BaseSize() {

            companion object

            // Узкий вариант для ширины меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            /**
             * Inherits Luna.byWidth, which is final, so Narrow.byWidth(700.dp) still returns Wide.
             * The result depends only on width, and exactly 600.dp gives Wide.
             */
            @Immutable
            object Narrow : Luna() {
                override val padBottom: Dp = 16.dp
                /**
                 * padBottom must stay declared above this line, because object fields are set in
                 * declaration order. Here padTop, padRight and padLeft all read 16.dp; moved above
                 * padBottom, they would read the still-unset field and get 0.dp.
                 */
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = padBottom
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 20.dp
                override val flowIsVertical = true
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }

            @Immutable
            object Wide : Luna() {
                override val padBottom: Dp = 16.dp
                /**
                 * The same declaration-order rule as in Luna.Narrow applies here, so all four
                 * paddings are 16.dp.
                 */
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = padBottom
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 24.dp
                override val flowIsVertical = true
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }
        }

        @Immutable
        open class Pesia : BaseSize() {

            companion object

            // Узкий вариант для ширины меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            @Immutable
            object Narrow : Pesia() {
                override val padBottom: Dp = 24.dp
                override val padTop: Dp = 24.dp
                override val padRight: Dp = 24.dp
                /**
                 * In both Pesia variants the left padding is 210.dp, while the other three sides
                 * are 24.dp.
                 */
                override val padLeft: Dp = 210.dp
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 20.dp
                override val flowIsVertical: Boolean get() = false
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }

            @Immutable
            object Wide : Pesia() {
                override val padBottom: Dp = 24.dp
                /**
                 * Depends on padBottom being set first, so padTop and padRight are 24.dp.
                 */
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = 210.dp
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                /**
                 * Reads padTop, which already holds padBottom's 24.dp, so rounding is 24.dp. This
                 * holds only while padBottom and padTop are declared before it.
                 */
                override val rounding = padTop
                override val flowIsVertical: Boolean get() = false
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }
        }
    }
}
