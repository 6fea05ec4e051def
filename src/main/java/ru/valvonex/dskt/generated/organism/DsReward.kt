/*
 * Holds the reward component's design tokens as nested immutable singletons: named composition,
 * size and style variants, plus narrow and wide sets of transition durations. Each variant group
 * has an all map, built lazily, that turns a string key into its singleton so callers can choose a
 * variant by name. Style variants give fill colors per touch state, and Narrow maps each
 * TouchState to a duration, with Wide overriding those durations.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsReward {
    private val idleFillColorDefault = DsColor.sofia.color

    @Immutable
    object Composition {
        /**
         * Built on first read and then kept; a key that is not listed gives null from get, so
         * callers must handle a missing variant.
         */
        val all: Map<String, BaseComposition> by lazy {
            mapOf(
                "rodas" to Rodas,
                "jarocol" to Jarocol,
                "sevecen" to Sevecen,
            )
        }

        @Immutable
        open class BaseComposition {
        }

        @Immutable
        object Jarocol : BaseComposition() {
        }

        @Immutable
        object Rodas : BaseComposition() {
        }

        @Immutable
        object Sevecen : BaseComposition() {
        }
    }

    /**
     * Open so that Wide can replace the four durations; a plain Narrow() carries the defaults
     * shown here.
     */
    @Immutable
    open class Narrow {
        open val idleTransitionDuration: Int = 400

        open val focusedTransitionDuration: Int = 80

        open val hoveredTransitionDuration: Int = 80

        open val touchedTransitionDuration: Int = 80

        /**
         * The function reads the open properties when it is called, not when it is created, so a
         * subclass's overrides are returned even though this property is set in the base
         * constructor; for example, Focused yields focusedTransitionDuration, which is 80 here.
         */
        val transitionDurationByState =
            fun(state: TouchState): Int {
                // Any state other than Idle, Focused or Hovered falls through to the touched
                // duration.
                return when (state) {
                    TouchState.Idle -> idleTransitionDuration
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    else -> touchedTransitionDuration
                }
            }
    }

    @Immutable
    object Size {
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "alak" to Alak,
                "hamin" to Hamin,
                "sorsid" to Sorsid,
            )
        }

        @Immutable
        object Alak : BaseSize() {
            /**
             * titleTypo is declared on each object, not on BaseSize, so a BaseSize taken from all
             * must be cast to its concrete type before this can be read; all three sizes use the
             * same typo.
             */
            val titleTypo: DsTypo = DsTypo.amete
        }

        @Immutable
        open class BaseSize {
        }

        @Immutable
        object Hamin : BaseSize() {
            val titleTypo: DsTypo = DsTypo.amete
        }

        @Immutable
        object Sorsid : BaseSize() {
            val titleTypo: DsTypo = DsTypo.amete
        }
    }

    @Immutable
    object Style {
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "krawa" to Krawa,
                "paypo" to Paypo,
            )
        }

        @Immutable
        open class BaseStyle {
            private val fillColorByState = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    else -> touchedFillColor
                }
            }

            /**
             * Every default is transparent, so a style that overrides no color shows no fill in
             * any state.
             */
            open val idleFillColor: Color = Color.Transparent

            open val focusedFillColor: Color = Color.Transparent

            open val hoveredFillColor: Color = Color.Transparent

            open val touchedFillColor: Color = Color.Transparent
        }

        @Immutable
        object Krawa : BaseStyle() {
            override val idleFillColor: Color = DsColor.varna.color

            /**
             * Focused and hovered share one color, while touched uses another.
             */
            override val focusedFillColor = Color(0xFF28233B)

            override val hoveredFillColor = Color(0xFF28233B)

            override val touchedFillColor = Color(0xFF1B1728)
        }

        @Immutable
        object Paypo : BaseStyle() {
            /**
             * Idle is the only state with its own color; focused, hovered and touched share one.
             */
            override val idleFillColor: Color = Color(0x14FFFFFF)

            override val focusedFillColor = Color(0x28FFFFFF)

            override val hoveredFillColor = Color(0x28FFFFFF)

            override val touchedFillColor = Color(0x28FFFFFF)
        }
    }

    @Immutable
    object Wide : Narrow() {
        /**
         * These match Narrow's values, so narrow and wide give the same duration for every state.
         */
        override val idleTransitionDuration: Int = 400

        override val focusedTransitionDuration: Int = 80

        override val hoveredTransitionDuration: Int = 80

        override val touchedTransitionDuration: Int = 80
    }

    /**
     * Created on first read and reused afterwards, while wide returns the Wide singleton itself.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }
}
