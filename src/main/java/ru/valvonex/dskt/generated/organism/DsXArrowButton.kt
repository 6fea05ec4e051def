/*
 * Holds fixed visual values for an arrow button in two size variants, plus a string lookup for its
 * two directions. Narrow declares icon opacity, icon scale and transition duration for each touch
 * state as open properties. Its three lambdas choose one of those properties by TouchState. The
 * lambdas read the properties through virtual calls when invoked, so Wide's overrides are what
 * Wide's lambdas return.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.TouchState

@Immutable
public object DsXArrowButton {
    /**
     * Built once on first access and shared afterwards, while wide hands back the Wide singleton
     * itself.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow {
        public open val focusedIconOpacity: Float = 1.0f
        public open val focusedIconScaleRatio: Float = 1.0f
        public open val focusedTransitionDuration: Int = 80
        public open val hoveredIconOpacity: Float = 1.0f
        public open val hoveredIconScaleRatio: Float = 1.0f
        public open val hoveredTransitionDuration: Int = 80
        public open val idleIconOpacity: Float = 0.72f
        public open val idleIconScaleRatio: Float = 1.0f
        public open val idleTransitionDuration: Int = 400
        public open val touchedIconOpacity: Float = 1.0f
        public open val touchedIconScaleRatio: Float = 1.0f
        public open val touchedTransitionDuration: Int = 80

        /**
         * Focused, Hovered and Idle each map to their own value, and any other state falls to the
         * touched value. For example, Idle yields 0.72 and every other state yields 1.0.
         */
        public val iconOpacityByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedIconOpacity
                TouchState.Hovered -> hoveredIconOpacity
                TouchState.Idle -> idleIconOpacity
                else -> touchedIconOpacity
            }
        }

        public val iconScaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedIconScaleRatio
                TouchState.Hovered -> hoveredIconScaleRatio
                TouchState.Idle -> idleIconScaleRatio
                else -> touchedIconScaleRatio
            }
        }

        /**
         * Follows the same dispatch as the opacity lambda: Idle gives 400 and each other state
         * gives 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    public object Wide : Narrow() {
        /**
         * Every override here repeats the Narrow default, so both variants resolve each state to
         * the same numbers.
         */
        override val focusedIconOpacity: Float = 1.0f

        override val focusedIconScaleRatio: Float = 1.0f

        override val focusedTransitionDuration: Int = 80

        override val hoveredIconOpacity: Float = 1.0f

        override val hoveredIconScaleRatio: Float = 1.0f

        override val hoveredTransitionDuration: Int = 80

        override val idleIconOpacity: Float = 0.72f

        override val idleIconScaleRatio: Float = 1.0f

        override val idleTransitionDuration: Int = 400

        override val touchedIconOpacity: Float = 1.0f

        override val touchedIconScaleRatio: Float = 1.0f

        override val touchedTransitionDuration: Int = 80
    }

    @Immutable
    public object Direction {
        /**
         * Keys are lowercase, so a lookup with any other key, such as "Left", returns null from
         * Map.get.
         */
        public val all: Map<String, BaseDirection> by lazy {
            mapOf("left" to Left, "right" to Right)
        }

        @Immutable
        public open class BaseDirection

        @Immutable
        public object Left : BaseDirection()

        @Immutable
        public object Right : BaseDirection()
    }
}
