/*
 * Holds the back button's icon color and opacity for a narrow and a wide layout, and picks the
 * pair that matches a touch state. Narrow declares open defaults, and Wide is a singleton subclass
 * that overrides them with the same values. The state lambdas in Narrow read the open properties
 * only when invoked, so on Wide they return Wide's overrides. Variation exposes three named
 * variation objects by lowercase key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsBackButton {

    /**
     * The narrow instance is created on first access and then reused, while wide just points at
     * the Wide object.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {

        open val defaultIconColor = Color(0xB7FFFFFF)
        open val defaultIconOpacity = 0.72f

        open val focusedIconColor = DsColor.sofia.color
        open val focusedIconOpacity = 1f

        open val pressedIconColor = DsColor.sofia.color
        open val pressedIconOpacity = 1f

        /**
         * Idle maps to the default value and Focused to the focused value, while every other state
         * falls through to the pressed value; for example, Idle yields 0.72f.
         */
        val iconOpacityByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Idle -> defaultIconOpacity
                TouchState.Focused -> focusedIconOpacity
                else -> pressedIconOpacity
            }
        }

        /**
         * This uses the same state mapping as the opacity lambda, so Focused and any other
         * non-Idle state both come out as DsColor.sofia.color.
         */
        val iconColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Idle -> defaultIconColor
                TouchState.Focused -> focusedIconColor
                else -> pressedIconColor
            }
        }

    }

    @Immutable
    object Wide : Narrow() {

        override val defaultIconColor = Color(0xB7FFFFFF)
        override val defaultIconOpacity = 0.72f

        override val focusedIconColor = DsColor.sofia.color
        override val focusedIconOpacity = 1f

        override val pressedIconColor = DsColor.sofia.color
        override val pressedIconOpacity = 1f

    }

    @Immutable
    object Variation {

        @Immutable
        open class BaseVariation {

        }

        @Immutable
        object Humet : BaseVariation() {

        }

        @Immutable
        object Ezi : BaseVariation() {

        }

        @Immutable
        object Harix : BaseVariation() {

        }

        /**
         * The map is built on first access; a key outside humet, ezi and harix gives null from a
         * map lookup.
         */
        val all by lazy {
            mapOf(
                "humet" to Humet,
                "ezi" to Ezi,
                "harix" to Harix
            )
        }

    }

}
