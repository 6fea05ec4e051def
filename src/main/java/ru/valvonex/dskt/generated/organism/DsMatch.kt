/*
 * Holds tokens for a match element: caption text colors per touch state under three named styles,
 * transition durations per touch state for narrow and wide layouts, and three named sizes. Styles
 * and sizes are looked up by string key through their all maps. Each per-state lookup is a lambda
 * that reads open properties when called, so subclass overrides decide the result.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsMatch {
    /**
     * narrow creates one Narrow instance on first access; wide hands back the Wide singleton,
     * whose durations equal Narrow's defaults.
     */
    val narrow: Narrow by lazy {
        Narrow()
    }
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    object Style {
        /**
         * Keys are lowercase style names; a key not in the map gives null from get.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf("myst" to Myst, "bandit" to Bandit, "lady" to Lady)
        }

        @Immutable
        open class BaseStyle {
            /**
             * Any TouchState outside the four listed cases falls back to the touched color. The
             * lambda reads the open properties through virtual getters at call time, so a style
             * object's overrides apply even though the lambda is built in the base constructor.
             */
            val captionTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedCaptionTextColor
                    TouchState.Hovered -> hoveredCaptionTextColor
                    TouchState.Idle -> idleCaptionTextColor
                    TouchState.Touched -> touchedCaptionTextColor
                    else -> touchedCaptionTextColor
                }
            }
            /**
             * Base defaults are transparent, so an instance without overrides yields
             * Color.Transparent for every state.
             */
            open val focusedCaptionTextColor: Color = Color.Transparent
            open val hoveredCaptionTextColor: Color = Color.Transparent
            open val idleCaptionTextColor: Color = Color.Transparent
            open val touchedCaptionTextColor: Color = Color.Transparent
        }

        @Immutable
        object Myst : BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.sofia.color
            override val hoveredCaptionTextColor: Color = DsColor.sofia.color
            override val idleCaptionTextColor: Color = DsColor.sofia.color
            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

        @Immutable
        object Bandit : BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.sofia.color
            override val hoveredCaptionTextColor: Color = DsColor.sofia.color
            /**
             * Only Bandit varies by state: idle and touched use axum, focused and hovered use
             * sofia.
             */
            override val idleCaptionTextColor: Color = DsColor.axum.color
            override val touchedCaptionTextColor: Color = DsColor.axum.color
        }

        @Immutable
        object Lady : BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.sofia.color
            override val hoveredCaptionTextColor: Color = DsColor.sofia.color
            override val idleCaptionTextColor: Color = DsColor.sofia.color
            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

    }

    @Immutable
    open class Narrow {
        /**
         * Idle transitions take 400 while the other states take 80; for example
         * transitionDurationByState(TouchState.Idle) returns 400.
         */
        open val focusedTransitionDuration: Int = 80
        open val hoveredTransitionDuration: Int = 80
        open val idleTransitionDuration: Int = 400
        open val touchedTransitionDuration: Int = 80
        open val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    object Size {
        /**
         * Sizes are keyed by lowercase name and carry no properties.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "angel" to Angel,
                "polly" to Polly,
                "sasha" to Sasha
            )
        }

        @Immutable
        open class BaseSize

        @Immutable
        object Angel : BaseSize()

        @Immutable
        object Polly : BaseSize()

        @Immutable
        object Sasha : BaseSize()
    }

    @Immutable
    object Wide : Narrow() {
        override val focusedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val idleTransitionDuration: Int = 400
        override val touchedTransitionDuration: Int = 80
    }
}
