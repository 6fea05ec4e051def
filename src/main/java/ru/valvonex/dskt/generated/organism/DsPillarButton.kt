/*
 * Collects the options for a pillar button: nested objects list icon modes, styles, sizes and text
 * modes, each with a lookup map keyed by lowercase string, while Narrow and its subclass Wide hold
 * icon colors, icon scale ratios and transition durations for each state. Callers pick a mode or
 * variant, then pass a selection flag or TouchState to the ByState functions. These functions read
 * the open properties when called, so they return a subclass's overrides.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPillarButton {
    @Immutable
    object IconMode {
        @Immutable
        open class BaseIconMode {
            open val selectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            /**
             * The lambda reads the properties on each call instead of storing their values at
             * construction, so the subclass overrides apply even though the base initializer runs
             * first. For example, Favorite returns favoriteRemove_20 for true and favorite_20 for
             * false.
             */
            val iconDataByState: (Boolean) -> SoleaTypedItem = { isSelected ->
                if (isSelected) selectedIconData else unselectedIconData
            }
        }

        @Immutable
        object Download : BaseIconMode() {
            /**
             * Both states use the same icon, so selection does not change Download's icon; Share
             * does the same.
             */
            override val unselectedIconData: SoleaTypedItem.download_20 = SoleaTypedItem.download_20
            override val selectedIconData: SoleaTypedItem.download_20 = SoleaTypedItem.download_20
        }

        @Immutable
        object Favorite : BaseIconMode() {
            override val unselectedIconData: SoleaTypedItem.favorite_20 = SoleaTypedItem.favorite_20
            override val selectedIconData: SoleaTypedItem.favoriteRemove_20 = SoleaTypedItem.favoriteRemove_20
        }

        @Immutable
        object Pull : BaseIconMode() {
            override val unselectedIconData: SoleaTypedItem.pull_20 = SoleaTypedItem.pull_20
            override val selectedIconData: SoleaTypedItem.pullSolid_20 = SoleaTypedItem.pullSolid_20
        }

        @Immutable
        object Share : BaseIconMode() {
            override val unselectedIconData: SoleaTypedItem.share_20 = SoleaTypedItem.share_20
            override val selectedIconData: SoleaTypedItem.share_20 = SoleaTypedItem.share_20
        }

        /**
         * Keys are lowercase mode names, and an unknown key gives null from a map lookup. The map
         * is built on first access.
         */
        val all: Map<String, BaseIconMode> by lazy { mapOf("favorite" to Favorite, "pull" to Pull, "download" to Download, "share" to Share) }
    }

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle

        @Immutable
        object Claus : BaseStyle()

        @Immutable
        object Lulu : BaseStyle()

        val all: Map<String, BaseStyle> by lazy { mapOf("lulu" to Lulu, "claus" to Claus) }
    }

    @Immutable
    object Size {
        @Immutable
        open class BaseSize

        @Immutable
        object Dewek : BaseSize()

        @Immutable
        object Piho : BaseSize()

        val all: Map<String, BaseSize> by lazy { mapOf("piho" to Piho, "dewek" to Dewek) }
    }

    @Immutable
    object TextMode {
        @Immutable
        open class BaseTextMode

        @Immutable
        object All : BaseTextMode()

        @Immutable
        object NoExtra : BaseTextMode()

        val all: Map<String, BaseTextMode> by lazy { mapOf("all" to All, "noextra" to NoExtra) }
    }

    @Immutable
    open class Narrow {
        open val selectedIconColorKey: SoleaColors = SoleaColors.white
        open val unselectedIconColorKey: SoleaColors = SoleaColors.dublin
        /**
         * Selected icons get white and unselected icons get dublin unless a subclass overrides
         * these keys.
         */
        val iconColorKeyByState: (Boolean) -> SoleaColors = { isSelected ->
            if (isSelected) selectedIconColorKey else unselectedIconColorKey
        }
        open val idleIconScaleRatio: Float = 1.0f
        open val focusedIconScaleRatio: Float = 1.1f
        open val hoveredIconScaleRatio: Float = 1.1f
        open val touchedIconScaleRatio: Float = 0.9f
        /**
         * Any TouchState other than Idle, Focused or Hovered falls to the touched ratio. So Idle
         * stays at 1.0, Focused and Hovered enlarge the icon to 1.1, and other states shrink it to
         * 0.9.
         */
        val iconScaleRatioByState: (TouchState) -> Float = { touchState ->
            when (touchState) {
                TouchState.Idle -> idleIconScaleRatio
                TouchState.Focused -> focusedIconScaleRatio
                TouchState.Hovered -> hoveredIconScaleRatio
                else -> touchedIconScaleRatio
            }
        }
        open val idleTransitionDuration: Int = 300
        open val focusedTransitionDuration: Int = 200
        open val hoveredTransitionDuration: Int = 200
        open val touchedTransitionDuration: Int = 200
        /**
         * Uses the same fallback as the scale: Idle gives 300, and every other state gives 200.
         */
        val transitionDurationByState: (TouchState) -> Int = { touchState ->
            when (touchState) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val selectedIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedIconColorKey: SoleaColors = SoleaColors.dublin
        override val idleIconScaleRatio: Float = 1.0f
        override val focusedIconScaleRatio: Float = 1.1f
        override val hoveredIconScaleRatio: Float = 1.1f
        override val touchedIconScaleRatio: Float = 0.9f
        override val idleTransitionDuration: Int = 300
        override val focusedTransitionDuration: Int = 200
        override val hoveredTransitionDuration: Int = 200
        override val touchedTransitionDuration: Int = 200
    }

    /**
     * narrow is a new Narrow created on first access, while wide returns the Wide singleton typed
     * as Narrow.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }
}
