/*
 * Holds the design tokens for a chapter card: nested objects group text truncation limits, colors
 * and sizes. Each group has an open base class with neutral defaults and singleton variants that
 * override them. A caller picks a variant object and reads its properties; for sizes it can first
 * call byWidth with the available width to switch between the Narrow and Wide token sets. The
 * token types are marked @Immutable and hold constant values, so one variant object can be shared
 * everywhere. Each group also exposes an all list of its variants, built lazily on first access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsChapterCard {

    @Immutable
    public object TextTruncateMode {

        /**
         * Both limits default to 0 lines, and a variant keeps that value for any limit it does not
         * override.
         */
        @Immutable
        public open class BaseTextTruncateMode
        {
            public open val descriptionLineCountMax: Int = 0
            public open val titleLineCountMax: Int = 0
        }

        @Immutable
        public object Amah : BaseTextTruncateMode() {
            override val descriptionLineCountMax: Int = 3
            override val titleLineCountMax: Int = 2
        }

        @Immutable
        public object Bali : BaseTextTruncateMode() {
            /**
             * Int.MAX_VALUE puts no practical cap on description lines, while the title stays
             * capped at two lines like Amah.
             */
            override val descriptionLineCountMax: Int = Int.MAX_VALUE
            override val titleLineCountMax: Int = 2
        }

        /**
         * Built on first access and cached afterwards; a new variant object appears here only if
         * it is added to this list.
         */
        public val all: List<BaseTextTruncateMode> by lazy { listOf(Amah, Bali) }

    }

    @Immutable
    public object Style {

        /**
         * Every color defaults to Color.Transparent, so any color a variant leaves unset is fully
         * transparent.
         */
        @Immutable
        public open class BaseStyle
        {
            public open val titleTextColor: Color  = Color.Transparent
            public open val subtitleTextColor: Color  = Color.Transparent
            public open val descriptionTextColor: Color  = Color.Transparent
            public open val iconColorKey: SoleaColors = SoleaColors.bypass
            public open val inactiveFillColor: Color  = Color.Transparent
            public open val activeFillColor: Color  = Color.Transparent
            private val fillColorByState: (Boolean) -> Color = lambda@ { isActive ->
                if (isActive) return@lambda activeFillColor
                if (!isActive) return@lambda inactiveFillColor
                inactiveFillColor
            }
        }

        @Immutable
        public object Wuk : BaseStyle() {
            override val titleTextColor: Color = DsColor.sofia.color
            override val subtitleTextColor: Color = Color(2399141887L)
            override val descriptionTextColor: Color = Color(2399141887L)
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val inactiveFillColor: Color = Color(16777215)
            override val activeFillColor: Color = Color(352321535)
        }

        public val all: List<BaseStyle> by lazy { listOf(Wuk) }

    }

    @Immutable
    public object Size {

        /**
         * The typographies default to null, so code that reads them through BaseSize must handle a
         * missing value; the Narrow and Wide overrides narrow the type to non-null DsTypo.
         */
        @Immutable
        public open class BaseSize
        {
            public open val titleTypo: DsTypo? = null
            public open val subtitleTypo: DsTypo? = null
            public open val rounding: Dp = 0.dp
            public open val padTop: Dp = 0.dp
            public open val padRight: Dp = 0.dp
            public open val padBottom: Dp = 0.dp
            public open val padLeft: Dp = 0.dp
            public open val iconWidth: Dp = 0.dp
            public open val iconHeight: Dp = 0.dp
            public open val sideBlockGapX: Dp = 0.dp
            public open val sideBlockOffsetLeft: Dp = 0.dp
            public open val subtitleLottieWidth: Dp = 0.dp
            public open val subtitleLottieHeight: Dp = 0.dp
            public open val subtitleIconWidth: Dp = 0.dp
            public open val subtitleIconHeight: Dp = 0.dp
            public open val subtitleBlockOffsetTop: Dp = 0.dp
            public open val subtitleBlockGapX: Dp = 0.dp
            public open val descriptionOffsetTop: Dp = 0.dp

            // The base version ignores the width and returns the receiver, so a size set without
            // width variants stays fixed.
            public open fun byWidth(widthWidth: Dp): BaseSize = this
        }

        @Immutable
        public open class Geral : BaseSize() {

            /**
             * Because this is final, every Geral subtype switches by width, including Narrow and
             * Wide themselves. For example, 599.dp yields Narrow, 600.dp and up yields Wide, and
             * Narrow.byWidth(800.dp) returns Wide.
             */
            final override fun byWidth(widthWidth: Dp): BaseSize {
                if (widthWidth < 600.dp) return Narrow
                return Wide
            }

            /**
             * Differs from Wide only in its title and subtitle typographies; the rounding,
             * paddings, icon sizes, gaps and offsets all match.
             */
            @Immutable
            public object Narrow : Geral() {
                override val titleTypo: DsTypo = DsTypo.eralato
                override val subtitleTypo: DsTypo = DsTypo.metioche
                override val rounding: Dp = 16.dp
                override val padTop: Dp = 16.dp
                override val padRight: Dp = 16.dp
                override val padBottom: Dp = 16.dp
                override val padLeft: Dp = 16.dp
                override val iconWidth: Dp = 20.dp
                override val iconHeight: Dp = 20.dp
                override val sideBlockGapX: Dp = 8.dp
                override val sideBlockOffsetLeft: Dp = 12.dp
                override val subtitleLottieWidth: Dp = 16.dp
                override val subtitleLottieHeight: Dp = 16.dp
                override val subtitleIconWidth: Dp = 16.dp
                override val subtitleIconHeight: Dp = 16.dp
                override val subtitleBlockOffsetTop: Dp = 4.dp
                override val subtitleBlockGapX: Dp = 6.dp
                override val descriptionOffsetTop: Dp = 8.dp
            }

            @Immutable
            public object Wide : Geral() {
                override val titleTypo: DsTypo = DsTypo.rhetia
                override val subtitleTypo: DsTypo = DsTypo.heliria
                override val rounding: Dp = 16.dp
                override val padTop: Dp = 16.dp
                override val padRight: Dp = 16.dp
                override val padBottom: Dp = 16.dp
                override val padLeft: Dp = 16.dp
                override val iconWidth: Dp = 20.dp
                override val iconHeight: Dp = 20.dp
                override val sideBlockGapX: Dp = 8.dp
                override val sideBlockOffsetLeft: Dp = 12.dp
                override val subtitleLottieWidth: Dp = 16.dp
                override val subtitleLottieHeight: Dp = 16.dp
                override val subtitleIconWidth: Dp = 16.dp
                override val subtitleIconHeight: Dp = 16.dp
                override val subtitleBlockOffsetTop: Dp = 4.dp
                override val subtitleBlockGapX: Dp = 6.dp
                override val descriptionOffsetTop: Dp = 8.dp
            }

            /**
             * Empty companion; the Geral in the all list below refers to this object, not to the
             * class.
             */
            public companion object
        }

        /**
         * Typed List<Any> because its element is Geral's companion object, not a BaseSize
         * instance.
         */
        public val all: List<Any> by lazy { listOf(Geral) }

    }

    /**
     * Has no members, and Wide only subclasses it, so neither carries tokens here.
     */
    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()

    /**
     * Builds a fresh Narrow instance once, on first access, whereas wide just returns the Wide
     * singleton.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

}
