/*
 * Holds the row button's style constants as two layout variants and a set of icon modes. Narrow
 * defines durations, scale ratios and color keys per state, plus lambdas that map a TouchState or
 * a selected flag to one of them. Wide subclasses Narrow and overrides each value, currently with
 * the same numbers. IconMode pairs selected and unselected icon items per mode and exposes them by
 * string key through all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsRowButton {

    /**
     * Built on first access and then reused, so every read of narrow returns the same Narrow
     * instance.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }

    @Immutable
    open class Narrow {

        open val hoveredTransitionDuration = 200

        open val focusedTransitionDuration = 200

        open val touchedTransitionDuration = 200

        open val idleTransitionDuration = 300

        open val hoveredIconScaleRatio = 1.1f

        open val focusedIconScaleRatio = 1.1f

        open val touchedIconScaleRatio = 0.9f

        open val idleIconScaleRatio = 1f

        open val selectedIconColorKey = SoleaColors.white

        open val unselectedIconColorKey = SoleaColors.dublin

        /**
         * The lambda reads the open properties when called rather than copying them at
         * construction, so a subclass such as Wide gets its overridden values; true gives
         * selectedIconColorKey.
         */
        val iconColorKeyByState: (Boolean) -> SoleaColors = { selected ->
            when (selected) {
                true -> selectedIconColorKey
                false -> unselectedIconColorKey
            }
        }

        /**
         * For example, Touched gives 0.9f, Hovered and Focused give 1.1f, and Idle gives 1f.
         */
        val iconScaleRatioByState: (TouchState) -> Float = { touchState ->
            when (touchState) {
                TouchState.Focused -> focusedIconScaleRatio
                TouchState.Hovered -> hoveredIconScaleRatio
                TouchState.Idle -> idleIconScaleRatio
                TouchState.Touched -> touchedIconScaleRatio
            }
        }

        /**
         * The when is exhaustive over the four TouchState values, so a new state needs a branch
         * here; Idle resolves to 300 and the other three to 200.
         */
        val transitionDurationByState: (TouchState) -> Int = { touchState ->
            when (touchState) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
            }
        }

    }

    @Immutable
    object Wide : Narrow() {

        override val hoveredTransitionDuration = 200

        override val focusedTransitionDuration = 200

        override val touchedTransitionDuration = 200

        override val idleTransitionDuration = 300

        override val hoveredIconScaleRatio = 1.1f

        override val focusedIconScaleRatio = 1.1f

        override val touchedIconScaleRatio = 0.9f

        override val idleIconScaleRatio = 1f

        override val selectedIconColorKey = SoleaColors.white

        override val unselectedIconColorKey = SoleaColors.dublin

    }

    @Immutable
    object IconMode {

        /**
         * A key missing from this map yields null from get, not a default mode.
         */
        val all by lazy {
            mapOf(
                "favorite" to Favorite,
                "pull" to Pull,
                "download" to Download,
                "share" to Share,
            )
        }

        @Immutable
        open class BaseIconMode {

            open val selectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            /**
             * Like the Narrow lambdas, this reads the overridable properties at call time, so each
             * subclass object returns its own icons.
             */
            val iconDataByState: (Boolean) -> SoleaTypedItem = { selected ->
                when (selected) {
                    true -> selectedIconData
                    false -> unselectedIconData
                }
            }

        }

        @Immutable
        object Favorite : BaseIconMode() {

            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.favoriteRemove_20

            override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.favorite_20

        }

        @Immutable
        object Pull : BaseIconMode() {

            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.pullSolid_20

            override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.pull_20

        }

        @Immutable
        object Download : BaseIconMode() {

            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.download_20

            /**
             * Reads selectedIconData, which is initialized just above, so both selection states
             * give download_20.
             */
            override val unselectedIconData: SoleaTypedItem = selectedIconData

        }

        @Immutable
        object Share : BaseIconMode() {

            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.share_20

            /**
             * Same pattern as Download: both states give share_20.
             */
            override val unselectedIconData: SoleaTypedItem = selectedIconData

        }

    }

}
