/*
 * Holds timing and opacity values for a remove overlay, looked up by touch state. Narrow returns a
 * transition duration for each state through a lambda that reads its overridable properties, and
 * Wide extends Narrow with the same numbers. ControlMode maps the name "steady" to a mode that
 * gives full opacity in every state. The init blocks evaluate references to other design-system
 * values and discard the results.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/** ### DsRemoveOverlay
 *
 * Organism layer for DsRemoveOverlay variants. */
@Immutable
public object DsRemoveOverlay {

    /**
     * Wide is already a singleton, so lazy only delays the first read.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * One Narrow instance is created on first access and shared after that.
     */
    public val narrow: Narrow by lazy { Narrow() }

    @Immutable
    public object Wide : Narrow() {

        init {
            SoleaTypedItem.closeCircle_20
            DsSimpleControlButton.Size.Shrub
            DsSimpleControlButton.Style.Flir
        }

        /**
         * These values equal Narrow's defaults, so Wide currently returns the same durations.
         */
        override val idleTransitionDuration: Int = 400

        override val hoveredTransitionDuration: Int = 80

        override val touchedTransitionDuration: Int = 80

        override val focusedTransitionDuration: Int = 80
    }

    @Immutable
    public open class Narrow {

        init {
            SoleaTypedItem.closeCircle_20
            DsSimpleControlButton.Size.Shrub
            DsSimpleControlButton.Style.Flir
        }

        public open val idleTransitionDuration: Int = 400

        public open val hoveredTransitionDuration: Int = 80

        public open val touchedTransitionDuration: Int = 80

        public open val focusedTransitionDuration: Int = 80

        /**
         * The lambda reads the open properties when called, so subclass overrides apply; for
         * example, Idle gives 400 and Hovered gives 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = { touchState ->
            when (touchState) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
            }
        }
    }

    @Immutable
    public object ControlMode {

        /**
         * Looking up any name other than "steady" returns null.
         */
        public val all: Map<String, BaseControlMode> by lazy {
            mapOf(
                "steady" to Steady,
            )
        }

        @Immutable
        public object Steady : BaseControlMode() {

            override val idleControlOpacity: Float = 1f

            override val hoveredControlOpacity: Float = 1f

            override val touchedControlOpacity: Float = 1f

            override val focusedControlOpacity: Float = 1f
        }

        @Immutable
        public open class BaseControlMode {

            /**
             * A mode that does not override these getters gets opacity 0 in that state.
             */
            public open val idleControlOpacity: Float
                get() = 0f

            public open val hoveredControlOpacity: Float
                get() = 0f

            public open val touchedControlOpacity: Float
                get() = 0f

            public open val focusedControlOpacity: Float
                get() = 0f

            /**
             * Like the duration lambda, overrides are used at call time; Steady returns 1 for all
             * four states.
             */
            public val controlOpacityByState: (TouchState) -> Float = { touchState ->
                when (touchState) {
                    TouchState.Idle -> idleControlOpacity
                    TouchState.Hovered -> hoveredControlOpacity
                    TouchState.Touched -> touchedControlOpacity
                    TouchState.Focused -> focusedControlOpacity
                }
            }
        }
    }

    /**
     * These references are evaluated when DsRemoveOverlay is first accessed, and their values are
     * not used.
     */
    init {
        SoleaTypedItem.closeCircle_20
        DsSimpleControlButton.Size.Shrub
        DsSimpleControlButton.Style.Flir
    }
}
