/*
 * Supplies iconed-link style tokens in two width variants, both typed as Narrow. Narrow holds open
 * default values and three lookups that map a TouchState or an enabled flag to a caption color, a
 * transition duration or an opacity. Wide overrides every property, and the lookups read those
 * values through virtual getters. The narrow and wide properties each hand out one lazily obtained
 * instance.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/** Design-system tokens for the iconed link: caption colors, transition durations and opacities. */
@Immutable
object DsIconedLink {
    /**
     * The lookups read the open properties, so a subclass changes their results just by overriding
     * values.
     */
    @Immutable open class Narrow {
        open val touchedCaptionTextColor: Color = DsColor.axum.color
        open val touchedTransitionDuration: Int = 80
        open val focusedCaptionTextColor: Color = DsColor.sofia.color
        open val focusedTransitionDuration: Int = 80
        open val hoveredCaptionTextColor: Color = DsColor.sofia.color
        open val hoveredTransitionDuration: Int = 80
        open val idleCaptionTextColor: Color = DsColor.axum.color
        /**
         * Idle uses 400 against 80 for the other states, so the transition back to idle lasts five
         * times longer.
         */
        open val idleTransitionDuration: Int = 400
        open val disabledOpacity: Float = 0.32f
        open val enabledOpacity: Float = 1.0f
        fun captionTextColorByState(state: TouchState): Color = when (state) {
            TouchState.Idle -> idleCaptionTextColor
            TouchState.Focused -> focusedCaptionTextColor
            TouchState.Hovered -> hoveredCaptionTextColor
            TouchState.Touched -> touchedCaptionTextColor
        }
        fun transitionDurationByState(state: TouchState): Int = when (state) {
            TouchState.Idle -> idleTransitionDuration
            TouchState.Focused -> focusedTransitionDuration
            TouchState.Hovered -> hoveredTransitionDuration
            TouchState.Touched -> touchedTransitionDuration
        }
        /**
         * true yields 1.0 and false yields 0.32, so a disabled link draws at 32% opacity.
         */
        fun opacityByState(enabledByState: Boolean): Float = when (enabledByState) {
            true -> enabledOpacity
            false -> disabledOpacity
        }
    }
    /**
     * Repeats every Narrow value, so editing a value here changes only the wide lookups.
     */
    @Immutable object Wide : Narrow() {
        override val touchedCaptionTextColor: Color = DsColor.axum.color
        override val touchedTransitionDuration: Int = 80
        override val focusedCaptionTextColor: Color = DsColor.sofia.color
        override val focusedTransitionDuration: Int = 80
        override val hoveredCaptionTextColor: Color = DsColor.sofia.color
        override val hoveredTransitionDuration: Int = 80
        override val idleCaptionTextColor: Color = DsColor.axum.color
        override val idleTransitionDuration: Int = 400
        override val disabledOpacity: Float = 0.32f
        override val enabledOpacity: Float = 1.0f
    }
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Typed as Narrow so callers treat both variants alike; lazy defers reaching Wide and DsColor
     * until first access.
     */
    val wide: Narrow by lazy { Wide }
}
