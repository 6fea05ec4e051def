/*
 * Holds the fixed layout numbers for a block made of a poster area plus title, details, footer and
 * extra elements: sizes, paddings, fill color, stub styles and corner rounding modes. Values fall
 * into two families, Variant for padding, fill and per-element stub style, and Type for poster
 * size, text section geometry, element widths and rounding, each with a base class holding zero or
 * null defaults. A caller picks an entry by lowercase key from Variant.all or Type.all, which
 * store narrow objects, then calls byWidth with the available width to get the Narrow or Wide
 * object for it, 600.dp being the switch point. The outer narrow and wide properties give
 * block-level offsets and heights, and none of the values change after creation.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsStub

/**
 * The Compose Immutable annotation promises the compiler that public properties never change after
 * construction, which lets it skip recomposition when the same object is passed again; it is
 * applied to every class and object here.
 */
@Immutable
object DsBlankBroadPosterBlock {
    /**
     * Block-level vertical spacing; kept open so Wide can override it, and the outer narrow
     * property creates the only instance of this class shown here.
     */
    @Immutable
    open class Narrow {
        open val extraOffsetTop: Dp = 6.dp
        open val detailsHeight: Dp = 12.dp
        /**
         * Reads the detailsHeight declared just above, so the details top offset equals the
         * details height: 12.dp here.
         */
        open val detailsOffsetTop: Dp = detailsHeight
        open val footerHeight: Dp = 10.dp
        /**
         * Zero means the footer sits directly on the bottom edge unless a subclass sets a value.
         */
        open val footerOffsetBottom: Dp = 0.dp
    }

    /**
     * Overrides every property with the same numbers Narrow uses (6.dp, 12.dp, 12.dp, 10.dp,
     * 0.dp), so both width classes currently produce identical block spacing.
     */
    @Immutable
    object Wide : Narrow() {
        override val detailsHeight: Dp = 12.dp
        /**
         * Its own detailsHeight is declared earlier in this object, so that field is already
         * assigned when this initializer runs and the result is 12.dp; placing this line above
         * that override would read the field before it is set.
         */
        override val detailsOffsetTop: Dp = detailsHeight
        override val extraOffsetTop: Dp = 6.dp
        override val footerHeight: Dp = 10.dp
        override val footerOffsetBottom: Dp = 0.dp
    }

    /**
     * Styling per variant: paddings, background fill and a stub style for each element, chosen by
     * key through all and then by width through byWidth.
     */
    @Immutable
    object Variant {
        @Immutable
        open class BaseVariant {
            open val padBottom: Dp = 0.dp
            /**
             * Each padding copies the one declared before it (left from bottom, right from left,
             * top from right), so in this base class all four sides equal padBottom.
             */
            open val padLeft: Dp = padBottom
            open val padRight: Dp = padLeft
            open val padTop: Dp = padRight
            open val fillColor: Color = Color.Transparent

            // Variants without width-specific layouts return themselves
            open fun byWidth(width: Dp): Variant.BaseVariant = this

            /**
             * Null means this base class assigns no stub style to the poster; each concrete
             * variant below sets all five style properties.
             */
            open val posterStyleData: DsStub.Style.BaseStyle? = null

            open val detailsStyleData: DsStub.Style.BaseStyle? = null

            open val footerStyleData: DsStub.Style.BaseStyle? = null

            open val extraStyleData: DsStub.Style.BaseStyle? = null

            open val titleStyleData: DsStub.Style.BaseStyle? = null
        }

        @Immutable
        open class Rigliz : Variant.BaseVariant() {
            /**
             * Final, so Narrow and Wide keep this switch and either one can hand back its sibling:
             * Rigliz.Narrow.byWidth(700.dp) gives Rigliz.Wide, and byWidth(599.dp) gives
             * Rigliz.Narrow; exactly 600.dp counts as wide because the test is strictly less than.
             */
            final override fun byWidth(width: Dp): Variant.BaseVariant {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Variant.Rigliz() {
                override val padBottom: Dp = 8.dp
                override val padLeft: Dp = padBottom
                override val padTop: Dp = padLeft
                override val padRight: Dp = 16.dp
                /**
                 * Fill comes from the shared color atom rather than a literal, so changing that
                 * atom changes this background too.
                 */
                override val fillColor: Color = DsColor.varna.color
                /**
                 * One assignment feeds a chain: extra copies details, footer copies extra, poster
                 * copies footer and title copies poster, so all five elements use Vuhed.
                 */
                override val detailsStyleData = DsStub.Style.Vuhed
                override val extraStyleData = detailsStyleData
                override val footerStyleData = extraStyleData
                override val posterStyleData = footerStyleData
                override val titleStyleData = posterStyleData
            }

            @Immutable
            object Wide : Variant.Rigliz() {
                override val padBottom: Dp = 8.dp
                override val padLeft: Dp = padBottom
                override val padTop: Dp = padLeft
                override val padRight: Dp = 16.dp
                override val fillColor: Color = DsColor.varna.color
                override val detailsStyleData = DsStub.Style.Vuhed
                override val extraStyleData = detailsStyleData
                override val footerStyleData = extraStyleData
                override val posterStyleData = footerStyleData
                override val titleStyleData = posterStyleData
            }

            companion object
        }

        @Immutable
        object Grax : Variant.BaseVariant() {
            override val padBottom: Dp = 0.dp
            override val padLeft: Dp = padBottom
            override val padRight: Dp = padLeft
            override val padTop: Dp = padRight
            override val fillColor: Color = Color.Transparent
            override val detailsStyleData = DsStub.Style.Rodi
            override val extraStyleData = detailsStyleData
            override val footerStyleData = extraStyleData
            override val posterStyleData = footerStyleData
            override val titleStyleData = posterStyleData
        }

        /**
         * Key lookup for variants, built on first access; "rigliz" maps to the narrow object, so a
         * caller needing width-correct values calls byWidth on the result, and an unknown key
         * gives null from Map.get.
         */
        val all: Map<String, Variant.BaseVariant> by lazy {
            mapOf(
                "grax" to Grax,
                "rigliz" to Rigliz.Narrow,
            )
        }
    }

    @Immutable
    object Type {
        @Immutable
        open class BaseType {
            open val extraHeight: Dp = 0.dp
            open val posterHeight: Dp = extraHeight
            open val posterWidth: Dp = posterHeight
            open val textSectionHeight: Dp = posterWidth
            open val textSectionOffsetLeft: Dp = textSectionHeight
            open val titleHeight: Dp = textSectionOffsetLeft
            /**
             * Width shares are written on a percent scale, such as 72f or 100f, rather than as
             * fractions like 0.72f.
             */
            open val titleWidthPercentage: Float = 0.0f
            open val detailsWidthPercentage: Float = 0.0f
            open val footerWidthPercentage: Float = 0.0f
            open val extraWidthPercentage: Float = 0.0f

            /**
             * Null means the base class assigns no rounding mode; every concrete type object below
             * sets all five.
             */
            open val posterRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            open val titleRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            open val detailsRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            open val footerRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            open val extraRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            // Types without width-specific layouts return themselves
            open fun byWidth(width: Dp): Type.BaseType = this
        }

        @Immutable
        open class Poster : Type.BaseType() {
            /**
             * Strict less-than, so 599.dp selects Narrow and 600.dp selects Wide; because it is
             * final, calling it on either nested object returns the one matching the width.
             */
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.Poster() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                /**
                 * Width shares for this object are title 100, extra 96, details 72 and footer 40.
                 */
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 92.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 60.dp
                /**
                 * Declared after posterHeight, so it reads the already-set 92.dp and the text
                 * section matches the poster height.
                 */
                override val textSectionHeight: Dp = posterHeight
                /**
                 * A literal 8.dp here, whereas the Wide objects take their left offset from
                 * extraHeight.
                 */
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            @Immutable
            object Wide : Type.Poster() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 135.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 88.dp
                /**
                 * Follows posterHeight, so the text section is 135.dp tall in this object.
                 */
                override val textSectionHeight: Dp = posterHeight
                /**
                 * Copies extraHeight, declared above, giving a 12.dp left offset versus 8.dp in
                 * Narrow.
                 */
                override val textSectionOffsetLeft: Dp = extraHeight
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            companion object
        }

        @Immutable
        open class PosterEven : Type.BaseType() {
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.PosterEven() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 92.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 60.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            @Immutable
            object Wide : Type.PosterEven() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                /**
                 * Wide poster here is 68.dp by 104.dp, smaller than Poster.Wide's 88.dp by 135.dp;
                 * the narrow size stays 60.dp by 92.dp.
                 */
                override val posterHeight: Dp = 104.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 68.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = extraHeight
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            companion object
        }

        @Immutable
        open class Thumb : Type.BaseType() {
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.Thumb() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 59.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 104.dp
                /**
                 * Tracks posterHeight, so the text section is 59.dp tall here.
                 */
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            @Immutable
            object Wide : Type.Thumb() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 86.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 152.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = extraHeight
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            companion object
        }

        @Immutable
        open class Kes : Type.BaseType() {
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.Kes() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 59.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 104.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            @Immutable
            object Wide : Type.Kes() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 86.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 152.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = extraHeight
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            companion object
        }

        @Immutable
        open class ThumbEven : Type.BaseType() {
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.ThumbEven() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 59.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 104.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            @Immutable
            object Wide : Type.ThumbEven() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 12.dp
                override val extraRoundingModeData = detailsRoundingModeData
                override val extraWidthPercentage = 96f
                override val footerRoundingModeData = extraRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 65.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Is.Narrow
                override val posterWidth: Dp = 116.dp
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = extraHeight
                override val titleHeight: Dp = 18.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 100f
            }

            companion object
        }

        @Immutable
        open class ThumbAlt : Type.BaseType() {
            final override fun byWidth(width: Dp): Type.BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Type.ThumbAlt() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 10.dp
                /**
                 * Extra uses Chir rounding with a 40 percent width, unlike the Bar and 96 share of
                 * the other types.
                 */
                override val extraRoundingModeData = DsStub.RoundingMode.Chir
                override val extraWidthPercentage = 40f
                /**
                 * Copies details, not extra, so footer and then title stay on Bar even though
                 * extra uses Chir.
                 */
                override val footerRoundingModeData = detailsRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 56.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Fich.Narrow
                override val posterWidth: Dp = 99.dp
                /**
                 * Fixed at 32.dp instead of following posterHeight, so the text section is shorter
                 * than the 56.dp poster.
                 */
                override val textSectionHeight = 32.dp
                override val textSectionOffsetLeft: Dp = 8.dp
                override val titleHeight: Dp = 16.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 80f
            }

            @Immutable
            object Wide : Type.ThumbAlt() {
                override val detailsRoundingModeData = DsStub.RoundingMode.Bar
                override val detailsWidthPercentage = 72f
                override val extraHeight: Dp = 10.dp
                override val extraRoundingModeData = DsStub.RoundingMode.Chir
                override val extraWidthPercentage = 40f
                override val footerRoundingModeData = detailsRoundingModeData
                override val footerWidthPercentage = 40f
                override val posterHeight: Dp = 56.dp
                override val posterRoundingModeData = DsStub.RoundingMode.Fich.Narrow
                override val posterWidth: Dp = 99.dp
                override val textSectionHeight = 32.dp
                override val textSectionOffsetLeft: Dp = 12.dp
                override val titleHeight: Dp = 16.dp
                override val titleRoundingModeData = footerRoundingModeData
                override val titleWidthPercentage = 80f
            }

            companion object
        }

        /**
         * Key lookup for types, built on first access; every entry is a Narrow object, so callers
         * call byWidth on the result to get wide geometry, and an unknown key gives null from
         * Map.get.
         */
        val all: Map<String, Type.BaseType> by lazy {
            mapOf(
                "poster" to Poster.Narrow,
                "postereven" to PosterEven.Narrow,
                "thumb" to Thumb.Narrow,
                "kes" to Kes.Narrow,
                "thumbeven" to ThumbEven.Narrow,
                "thumbalt" to ThumbAlt.Narrow,
            )
        }
    }

    /**
     * Built on first access and then reused, so every read returns the same instance of the open
     * Narrow class.
     */
    val narrow: DsBlankBroadPosterBlock.Narrow by lazy {
        DsBlankBroadPosterBlock.Narrow()
    }

    /**
     * Returns the Wide singleton itself, typed as Wide by inference, and Wide is also usable
     * wherever Narrow is expected.
     */
    val wide by lazy {
        DsBlankBroadPosterBlock.Wide
    }
}
