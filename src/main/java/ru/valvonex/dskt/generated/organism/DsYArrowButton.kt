/*
 * Describes the vertical arrow button's styling. A direction picks the up or down arrow icon, and
 * a size object maps each touch state to an icon color and opacity. Both mappings are lambdas that
 * read overridable getters when called, so a subclass changes the results by overriding the plain
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsYArrowButton {
    /**
     * Built on first access and then cached as a single Narrow instance.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    @Immutable
    public object Direction {
        /**
         * Only "up" and "down" are registered, so get with any other key returns null.
         */
        public val all: Map<String, BaseDirection> by lazy {
            mapOf(
                "up" to Up,
                "down" to Down,
            )
        }

        @Immutable
        public open class BaseDirection {
            public open val icon: SoleaTypedItem? = null
        }

        @Immutable
        public object Up : BaseDirection() {
            override val icon: SoleaTypedItem = SoleaTypedItem.arrowUp_20x8
        }

        @Immutable
        public object Down : BaseDirection() {
            override val icon: SoleaTypedItem = SoleaTypedItem.arrowDown_20x8
        }
    }

    @Immutable
    public open class Narrow {
        /**
         * Idle uses this dimmed color with opacity 0.72. Focused and all other states use sofia at
         * opacity 1.
         */
        public open val defaultIconColor: Color = Color(3087007743L)
        public open val focusedIconColor: Color = DsColor.sofia.color
        public open val pressedIconColor: Color = DsColor.sofia.color
        public open val defaultIconOpacity: Float = 0.72f
        public open val focusedIconOpacity: Float = 1f
        public open val pressedIconOpacity: Float = 1f
        // Цвет иконки в зависимости от состояния касания
        public val iconColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                // There is no Hovered branch, so Hovered falls to else and gets pressedIconColor,
                // with pressedIconOpacity 1 from the opacity lambda.
                TouchState.Idle -> defaultIconColor
                TouchState.Focused -> focusedIconColor
                else -> pressedIconColor
            }
        }
        // Прозрачность иконки в зависимости от состояния касания
        public val iconOpacityByState: (TouchState) -> Float = { state: TouchState ->
            when (state) {
                TouchState.Idle -> defaultIconOpacity
                TouchState.Focused -> focusedIconOpacity
                else -> pressedIconOpacity
            }
        }
    }

    @Immutable
    public object Wide : Narrow() {
        /**
         * Each value here equals the Narrow default, so Wide and Narrow give the same color and
         * opacity for every state.
         */
        public override val defaultIconColor: Color = Color(3087007743L)
        public override val focusedIconColor: Color = DsColor.sofia.color
        public override val pressedIconColor: Color = DsColor.sofia.color
        override val defaultIconOpacity: Float = 0.72f
        override val focusedIconOpacity: Float = 1f
        override val pressedIconOpacity: Float = 1f
    }
}
