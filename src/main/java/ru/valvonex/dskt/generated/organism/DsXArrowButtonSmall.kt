/*
 * Describes the small horizontal arrow button's styling as fixed data. A variant gives the icon
 * opacity for each touch state, and a direction gives the arrow icon and an edge gradient. Each
 * variant and direction is found by a string key in its all map.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsXArrowButtonSmall {
    /**
     * Built on first access and then cached, so every read returns the same Narrow instance.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    @Immutable
    public object Variant {
        /**
         * Only "vitig" is registered, so Map.get with any other key returns null.
         */
        public val all: Map<String, BaseVariant> by lazy {
            mapOf(
                "vitig" to Vitig,
            )
        }

        @Immutable
        public open class BaseVariant {
            // Прозрачность иконки в зависимости от состояния касания
            public val iconOpacityByState: (TouchState) -> Float = { state: TouchState ->
                when (state) {
                    // The getters are read when the lambda runs, so subclass overrides apply. For
                    // Vitig, Idle gives 0.72 and Hovered gives 1. Any state not listed here falls
                    // to else and uses touchedIconOpacity.
                    TouchState.Focused -> focusedIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Idle -> idleIconOpacity
                    else -> touchedIconOpacity
                }
            }
            /**
             * Because the defaults are 0, a variant that overrides nothing shows a fully
             * transparent icon in every state.
             */
            public open val idleIconOpacity: Float = 0f
            public open val hoveredIconOpacity: Float = 0f
            public open val focusedIconOpacity: Float = 0f
            public open val touchedIconOpacity: Float = 0f
        }

        @Immutable
        public object Vitig : BaseVariant() {
            override val focusedIconOpacity: Float = 1f
            override val hoveredIconOpacity: Float = 1f
            override val idleIconOpacity: Float = 0.72f
            override val touchedIconOpacity: Float = 1f
        }
    }

    @Immutable
    public object Direction {
        /**
         * The keys are the lowercase "left" and "right", and any other key gives null.
         */
        public val all: Map<String, BaseDirection> by lazy {
            mapOf(
                "left" to Left,
                "right" to Right,
            )
        }

        @Immutable
        public open class BaseDirection {
            /**
             * Both are null in the base, so a BaseDirection that overrides nothing has no icon and
             * no gradient.
             */
            public open val icon: SoleaTypedItem? = null
            public open val gradient: DsGradient? = null
        }

        @Immutable
        public object Left : BaseDirection() {
            override val icon: SoleaTypedItem = SoleaTypedItem.arrowLeft_8x20
            /**
             * Runs from (1, 0.5) to (0, 0.5), right to left across the middle at 270 degrees.
             * Right mirrors it with the same two colors.
             */
            override val gradient: DsGradient = object : DsGradient() {
                override val angle: Float = 270f
                override val startColor: Color = Color(1052185)
                override val endColor: Color = Color(3071282713L)
                override val startPoint: Array<Float> = arrayOf(1f, .5f)
                override val endPoint: Array<Float> = arrayOf(0f, .5f)
            }
        }

        @Immutable
        public object Right : BaseDirection() {
            override val icon: SoleaTypedItem = SoleaTypedItem.arrowRight_8x20
            override val gradient: DsGradient = object : DsGradient() {
                override val angle: Float = 90f
                override val startColor: Color = Color(1052185)
                override val endColor: Color = Color(3071282713L)
                override val startPoint: Array<Float> = arrayOf(0f, .5f)
                override val endPoint: Array<Float> = arrayOf(1f, .5f)
            }
        }
    }

    /**
     * Has no members here. Since Wide subclasses it, a Wide can be used wherever a Narrow is
     * expected.
     */
    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()
}
