package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsPoster

@Immutable
object DsBroadPosterBlock {
    @Immutable
    object Status {
        @Immutable
        object Success : BaseStatus() {
            /**
             * Every footer text color for every availability and interaction state maps to
             * DsColor.beirut, so Success looks the same in all twelve cases.
             */
            override val availableFocusedFooterTextColor: Color = DsColor.beirut.color
            override val availableHoveredFooterTextColor: Color = DsColor.beirut.color
            override val availableIdleFooterTextColor: Color = DsColor.beirut.color
            override val availableTouchedFooterTextColor: Color = DsColor.beirut.color

            override val lockedFocusedFooterTextColor: Color = DsColor.beirut.color
            override val lockedHoveredFooterTextColor: Color = DsColor.beirut.color
            override val lockedIdleFooterTextColor: Color = DsColor.beirut.color
            override val lockedTouchedFooterTextColor: Color = DsColor.beirut.color

            override val upcomingFocusedFooterTextColor: Color = DsColor.beirut.color
            override val upcomingHoveredFooterTextColor: Color = DsColor.beirut.color
            override val upcomingIdleFooterTextColor: Color = DsColor.beirut.color
            override val upcomingTouchedFooterTextColor: Color = DsColor.beirut.color
        }
    }

    @Immutable
    object Type {
        @Immutable
        open class BaseType {
            open val posterType: DsPoster.Type.BaseType? = null
            open val posterWidth: Dp = 0.dp
            /**
             * In BaseType each size default copies the one before it, so every size starts from
             * posterWidth and is 0.dp. Subclasses override every one of these, so the base fields
             * are never read through them.
             */
            open val posterHeight: Dp = posterWidth

            open val textSectionHeight: Dp = posterHeight
            open val textSectionOffsetLeft: Dp = textSectionHeight

            open val actionButtonHeight: Dp = textSectionOffsetLeft
            open val detailsOffsetTop: Dp = actionButtonHeight
            open val titleLineCountMax: Int = 0

            // Size variant for the given available width; the base type has none.
            open fun byWidth(by: Dp): BaseType = this
        }

        @Immutable
        open class Poster : BaseType() {
            /**
             * Widths below 600.dp give Narrow, and 600.dp or more gives Wide. The method is final,
             * so Narrow and Wide inherit it too: Narrow.byWidth(700.dp) returns Wide.
             */
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Poster() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                override val posterWidth: Dp = 60.dp
                override val posterHeight: Dp = 92.dp

                /**
                 * Reads the overridden posterHeight, which is only set because it is declared
                 * above; moved before posterHeight it would read the still-unset field and give
                 * 0.dp. The same holds for the other variants' textSectionHeight.
                 */
                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 92.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Poster() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                override val posterWidth: Dp = 88.dp
                override val posterHeight: Dp = 135.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 135.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        @Immutable
        open class PosterEven : BaseType() {
            /**
             * Uses the same 600.dp cut-off as Poster. Wide here is smaller than Poster.Wide, at 68
             * by 104 instead of 88 by 135.
             */
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : PosterEven() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                override val posterWidth: Dp = 60.dp
                override val posterHeight: Dp = 92.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 92.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : PosterEven() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                override val posterWidth: Dp = 68.dp
                override val posterHeight: Dp = 104.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 104.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        @Immutable
        open class Thumb : BaseType() {
            /**
             * Uses the same 600.dp cut-off. Thumb sizes are landscape, for example 104 wide by 59
             * high when narrow.
             */
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Thumb() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 104.dp
                override val posterHeight: Dp = 59.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 59.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Thumb() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 152.dp
                override val posterHeight: Dp = 86.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 86.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * Lists only the concrete size variants, in declaration order. BaseType and the open
         * classes are left out because they carry no sizes. It is built on first access.
         */
        val all by lazy {
            listOf(
                Poster.Narrow,
                Poster.Wide,

                PosterEven.Narrow,
                PosterEven.Wide,

                Thumb.Narrow,
                Thumb.Wide,
            )
        }
    }
}
