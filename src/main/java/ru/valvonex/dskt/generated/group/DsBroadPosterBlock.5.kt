package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPoster

@Immutable
object DsBroadPosterBlock {

    @Immutable
    class Type {

        @Immutable
        open class ThumbEven : BaseType() {
            /**
             * The empty companion gives extension functions a receiver, so they can be called on
             * the class name.
             */
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                // Width of exactly 600.dp selects Wide, because the comparison is strict.
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbEven() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                /**
                 * At 104 by 59 the ratio is about 1.76, close to 16:9; keep new sizes near that
                 * ratio.
                 */
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                /**
                 * The text section is kept as tall as the poster, so changing posterHeight also
                 * resizes the text block.
                 */
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                /**
                 * This literal matches posterHeight but is not derived from it, so both must be
                 * edited together.
                 */
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 1
            }

            @Immutable
            object Wide : ThumbEven() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 116.dp
                override val posterHeight get() = 65.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 65.dp
                override val titleLineCountMax get() = 1
            }
        }

        @Immutable
        open class ThumbEvenTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbEvenTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbEvenTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 116.dp
                override val posterHeight get() = 65.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 65.dp
                override val titleLineCountMax get() = 2
            }
        }

        @Immutable
        open class ThumbTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 152.dp
                /**
                 * This is the only Wide that grows the poster to 152 by 86, about 1.77, against
                 * 116 by 65 in the ThumbEven families.
                 */
                override val posterHeight get() = 86.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 86.dp
                override val titleLineCountMax get() = 2
            }
        }

        @Immutable
        open class ThumbAlt : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbAlt() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 99.dp
                override val posterHeight get() = 56.dp
                override val textSectionOffsetLeft get() = 12.dp
                /**
                 * ThumbAlt sets the text section height to 0.dp instead of tying it to the poster
                 * height as the Thumb families do.
                 */
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 56.dp
                override val titleLineCountMax get() = 1
            }

            @Immutable
            object Wide : ThumbAlt() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 99.dp
                override val posterHeight get() = 56.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                /**
                 * Narrow and Wide in this family differ only in detailsOffsetTop, 4.dp versus
                 * 8.dp; the poster is 99 by 56 at both widths.
                 */
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 56.dp
                override val titleLineCountMax get() = 1
            }
        }

        @Immutable
        open class ThumbAltTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbAltTwoLine() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 102.dp
                override val posterHeight get() = 57.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 57.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbAltTwoLine() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 102.dp
                override val posterHeight get() = 57.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 57.dp
                override val titleLineCountMax get() = 2
            }
        }
    }

    @Immutable
    object Variant {
        /**
         * The map is empty, so every lookup by name returns null and every iteration yields
         * nothing.
         */
        val all by lazy { emptyMap<String, Type.BaseType>() }
    }
}
