/*
 * Holds design tokens for a collection overlay: horizontal content padding and badge offset under
 * Size, title color and badge opacity under Style, and gravity strings on the Narrow and Wide
 * classes. Size.Jad.byWidth picks the Narrow or Wide size set from the available width, and each
 * group's all list is built lazily on first access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsCollectionOverlay {

    @Immutable
    public object Size {

        @Immutable
        public open class BaseSize
        {
            public open val contentSectionPadX: Dp = 0.dp
            public open val textBadgeOffsetBottom: Dp = 0.dp

            public open fun byWidth(widthWidth: Dp): BaseSize = this
        }

        @Immutable
        public open class Jad : BaseSize() {

            /**
             * A width under 600.dp selects Narrow with 16.dp padding, and anything from 600.dp up
             * selects Wide with 20.dp; the badge offset is 4.dp in both.
             */
            final override fun byWidth(widthWidth: Dp): BaseSize {
                if (widthWidth < 600.dp) return Narrow
                return Wide
            }

            @Immutable
            public object Narrow : Jad() {
                override val contentSectionPadX: Dp = 16.dp
                override val textBadgeOffsetBottom: Dp = 4.dp
            }

            @Immutable
            public object Wide : Jad() {
                override val contentSectionPadX: Dp = 20.dp
                override val textBadgeOffsetBottom: Dp = 4.dp
            }

            public companion object
        }

        /**
         * Jad here names its companion object, hence the List<Any> type.
         */
        public val all: List<Any> by lazy { listOf(Jad) }

    }

    @Immutable
    public object Style {

        @Immutable
        public open class BaseStyle
        {
            public open val titleColor: Color  = Color.Transparent
            // Defaults to 0f, so a style that leaves it unset gives the badge zero opacity.
            public open val textBadgeOpacity: Float = 0f
        }

        @Immutable
        public object Saria : BaseStyle() {
            override val titleColor: Color = DsColor.sofia.color
            override val textBadgeOpacity: Float = 0.72f
        }

        public val all: List<BaseStyle> by lazy { listOf(Saria) }

    }

    @Immutable
    public open class Narrow
    {
        public open val contentSectionGravityY: String = "end"
        public open val textBadgeGravityX: String = "center"
    }

    /**
     * Overrides with the same values as Narrow, so both gravity settings are identical for the two
     * widths.
     */
    @Immutable
    public object Wide : Narrow()
{
        override val contentSectionGravityY: String = "end"
        override val textBadgeGravityX: String = "center"
    }

    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

}
