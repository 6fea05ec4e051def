/*
 * Supplies the visual tokens for an offer block: fill, title, description and date colors for each
 * enabled flag and TouchState, plus opacity and transition durations. Narrow declares every token
 * as an open property and adds selector lambdas that pick a token from the enabled flag and the
 * touch state. Wide inherits those lambdas and overrides the tokens. The lambdas read the
 * properties when called, so they return whatever values the instance's own class supplies. Size
 * lists two size markers with a string lookup map, and the narrow and wide properties at the
 * bottom hand out shared instances.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsOfferSidewardBlock {

    /**
     * Base token set. Each token is an open val so a subclass can replace it, while the selector
     * lambdas below are final vals that every subclass inherits unchanged.
     */
    @Immutable
    open class Narrow {

        /**
         * Fill tokens cover enabled and disabled for Idle, Hovered, Focused and Touched. The
         * enabled non-idle states share one literal color, while enabled idle and all four
         * disabled states use the same palette color, so a disabled block's fill matches an
         * enabled idle one.
         */
        open val enabledIdleFillColor: Color = DsColor.varna.color

        open val enabledHoveredFillColor: Color = Color(0xFF252138)

        open val enabledFocusedFillColor: Color = Color(0xFF252138)

        open val enabledTouchedFillColor: Color = Color(0xFF252138)

        open val disabledIdleFillColor: Color = DsColor.varna.color

        open val disabledHoveredFillColor: Color = DsColor.varna.color

        open val disabledFocusedFillColor: Color = DsColor.varna.color

        open val disabledTouchedFillColor: Color = DsColor.varna.color

        /**
         * All eight title tokens hold one palette color, so the title color itself does not vary
         * with the flag or the state.
         */
        open val enabledIdleTitleTextColor: Color = DsColor.sofia.color

        open val enabledHoveredTitleTextColor: Color = DsColor.sofia.color

        open val enabledFocusedTitleTextColor: Color = DsColor.sofia.color

        open val enabledTouchedTitleTextColor: Color = DsColor.sofia.color

        open val disabledIdleTitleTextColor: Color = DsColor.sofia.color

        open val disabledHoveredTitleTextColor: Color = DsColor.sofia.color

        open val disabledFocusedTitleTextColor: Color = DsColor.sofia.color

        open val disabledTouchedTitleTextColor: Color = DsColor.sofia.color

        /**
         * As with titles, every description token is the same palette color. Editing one
         * combination here leaves Wide unchanged, because Wide overrides each of these properties
         * with its own value.
         */
        open val enabledIdleDescriptionTextColor: Color = DsColor.tbilisi.color

        open val enabledHoveredDescriptionTextColor: Color = DsColor.tbilisi.color

        open val enabledFocusedDescriptionTextColor: Color = DsColor.tbilisi.color

        open val enabledTouchedDescriptionTextColor: Color = DsColor.tbilisi.color

        open val disabledIdleDescriptionTextColor: Color = DsColor.tbilisi.color

        open val disabledHoveredDescriptionTextColor: Color = DsColor.tbilisi.color

        open val disabledFocusedDescriptionTextColor: Color = DsColor.tbilisi.color

        open val disabledTouchedDescriptionTextColor: Color = DsColor.tbilisi.color

        /**
         * Date tokens follow the same single-color pattern as the description tokens.
         */
        open val enabledIdleDateTextColor: Color = DsColor.hanoi.color

        open val enabledHoveredDateTextColor: Color = DsColor.hanoi.color

        open val enabledFocusedDateTextColor: Color = DsColor.hanoi.color

        open val enabledTouchedDateTextColor: Color = DsColor.hanoi.color

        open val disabledIdleDateTextColor: Color = DsColor.hanoi.color

        open val disabledHoveredDateTextColor: Color = DsColor.hanoi.color

        open val disabledFocusedDateTextColor: Color = DsColor.hanoi.color

        open val disabledTouchedDateTextColor: Color = DsColor.hanoi.color

        /**
         * Opacity depends only on the enabled flag through opacityByState: 1.0 when enabled and
         * 0.32 when disabled, whatever the touch state.
         */
        open val enabledOpacity = 1.0f

        open val disabledOpacity = 0.32f

        /**
         * These durations are plain Ints read by transitionDurationByState. Touched, hovered and
         * focused share 80, while idle uses 400, five times longer.
         */
        open val touchedTransitionDuration = 80

        open val hoveredTransitionDuration = 80

        open val focusedTransitionDuration = 80

        open val idleTransitionDuration = 400

        /**
         * Fill color selector. It is a lambda stored in a val rather than a color computed at
         * construction, so it reads the open properties only when invoked, after any subclass
         * initializer has run. Computing the color eagerly here would read a subclass override
         * before it was assigned. Example: (false, Hovered) yields disabledHoveredFillColor, the
         * palette color, while (true, Hovered) yields the literal color.
         */
        val fillColorByState: (enabled: Boolean, state: TouchState) -> Color =
            { enabled, state ->
                when {
                    // Each branch tests both the flag and the state, so the eight branches cannot
                    // overlap and their order does not change the result.
                    enabled.not() && TouchState.Focused == state -> disabledFocusedFillColor
                    enabled.not() && TouchState.Hovered == state -> disabledHoveredFillColor
                    enabled.not() && TouchState.Idle == state -> disabledIdleFillColor
                    enabled.not() && TouchState.Touched == state -> disabledTouchedFillColor
                    true == enabled && TouchState.Focused == state -> enabledFocusedFillColor
                    true == enabled && TouchState.Hovered == state -> enabledHoveredFillColor
                    true == enabled && TouchState.Idle == state -> enabledIdleFillColor
                    // After this branch, the else catches any state other than the four listed and
                    // returns the enabled touched fill, even when the flag is false.
                    true == enabled && TouchState.Touched == state -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }

        /**
         * Same dispatch as fillColorByState, applied to title tokens. Because every title token is
         * equal here, each call currently returns the same color, but the branches let a subclass
         * vary it per state.
         */
        val titleTextColorByState: (enabled: Boolean, state: TouchState) -> Color =
            { enabled, state ->
                when {
                    enabled.not() && TouchState.Focused == state -> disabledFocusedTitleTextColor
                    enabled.not() && TouchState.Hovered == state -> disabledHoveredTitleTextColor
                    enabled.not() && TouchState.Idle == state -> disabledIdleTitleTextColor
                    enabled.not() && TouchState.Touched == state -> disabledTouchedTitleTextColor
                    true == enabled && TouchState.Focused == state -> enabledFocusedTitleTextColor
                    true == enabled && TouchState.Hovered == state -> enabledHoveredTitleTextColor
                    true == enabled && TouchState.Idle == state -> enabledIdleTitleTextColor
                    true == enabled && TouchState.Touched == state -> enabledTouchedTitleTextColor
                    else -> enabledTouchedTitleTextColor
                }
            }

        /**
         * The enabled flag plays no part here, so disabled blocks use the same timings as enabled
         * ones. Example: Idle gives 400 and Hovered gives 80. A state not listed falls back to the
         * touched duration.
         */
        val transitionDurationByState: (state: TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }

        /**
         * Example: opacityByState(false) returns disabledOpacity, 0.32f in both Narrow and Wide.
         */
        val opacityByState: (enabled: Boolean) -> Float = { enabled ->
            when {
                enabled.not() -> disabledOpacity
                enabled -> enabledOpacity
                else -> enabledOpacity
            }
        }

        /**
         * Same flag-and-state dispatch for description tokens, with the same else fallback to the
         * enabled touched value.
         */
        val descriptionTextColorByState: (enabled: Boolean, state: TouchState) -> Color =
            { enabled, state ->
                when {
                    enabled.not() && TouchState.Focused == state -> disabledFocusedDescriptionTextColor
                    enabled.not() && TouchState.Hovered == state -> disabledHoveredDescriptionTextColor
                    enabled.not() && TouchState.Idle == state -> disabledIdleDescriptionTextColor
                    enabled.not() && TouchState.Touched == state -> disabledTouchedDescriptionTextColor
                    true == enabled && TouchState.Focused == state -> enabledFocusedDescriptionTextColor
                    true == enabled && TouchState.Hovered == state -> enabledHoveredDescriptionTextColor
                    true == enabled && TouchState.Idle == state -> enabledIdleDescriptionTextColor
                    true == enabled && TouchState.Touched == state -> enabledTouchedDescriptionTextColor
                    else -> enabledTouchedDescriptionTextColor
                }
            }

        /**
         * Same dispatch for date tokens. A new TouchState value would need a branch in each of
         * these four color selectors to avoid the enabled touched fallback.
         */
        val dateTextColorByState: (enabled: Boolean, state: TouchState) -> Color =
            { enabled, state ->
                when {
                    enabled.not() && TouchState.Focused == state -> disabledFocusedDateTextColor
                    enabled.not() && TouchState.Hovered == state -> disabledHoveredDateTextColor
                    enabled.not() && TouchState.Idle == state -> disabledIdleDateTextColor
                    enabled.not() && TouchState.Touched == state -> disabledTouchedDateTextColor
                    true == enabled && TouchState.Focused == state -> enabledFocusedDateTextColor
                    true == enabled && TouchState.Hovered == state -> enabledHoveredDateTextColor
                    true == enabled && TouchState.Idle == state -> enabledIdleDateTextColor
                    true == enabled && TouchState.Touched == state -> enabledTouchedDateTextColor
                    else -> enabledTouchedDateTextColor
                }
            }
    }

    // Wide layout repeats the narrow values
    @Immutable
    object Wide : Narrow() {

        /**
         * Every token is overridden with the same value Narrow declares, so both layouts currently
         * resolve to identical colors, opacities and durations. The inherited selectors read these
         * overrides, so a change here affects only Wide.
         */
        override val enabledIdleFillColor: Color = DsColor.varna.color

        override val enabledHoveredFillColor: Color = Color(0xFF252138)

        override val enabledFocusedFillColor: Color = Color(0xFF252138)

        override val enabledTouchedFillColor: Color = Color(0xFF252138)

        override val disabledIdleFillColor: Color = DsColor.varna.color

        override val disabledHoveredFillColor: Color = DsColor.varna.color

        override val disabledFocusedFillColor: Color = DsColor.varna.color

        override val disabledTouchedFillColor: Color = DsColor.varna.color

        override val enabledIdleTitleTextColor: Color = DsColor.sofia.color

        override val enabledHoveredTitleTextColor: Color = DsColor.sofia.color

        override val enabledFocusedTitleTextColor: Color = DsColor.sofia.color

        override val enabledTouchedTitleTextColor: Color = DsColor.sofia.color

        override val disabledIdleTitleTextColor: Color = DsColor.sofia.color

        override val disabledHoveredTitleTextColor: Color = DsColor.sofia.color

        override val disabledFocusedTitleTextColor: Color = DsColor.sofia.color

        override val disabledTouchedTitleTextColor: Color = DsColor.sofia.color

        override val enabledIdleDescriptionTextColor: Color = DsColor.tbilisi.color

        override val enabledHoveredDescriptionTextColor: Color = DsColor.tbilisi.color

        override val enabledFocusedDescriptionTextColor: Color = DsColor.tbilisi.color

        override val enabledTouchedDescriptionTextColor: Color = DsColor.tbilisi.color

        override val disabledIdleDescriptionTextColor: Color = DsColor.tbilisi.color

        override val disabledHoveredDescriptionTextColor: Color = DsColor.tbilisi.color

        override val disabledFocusedDescriptionTextColor: Color = DsColor.tbilisi.color

        override val disabledTouchedDescriptionTextColor: Color = DsColor.tbilisi.color

        override val enabledIdleDateTextColor: Color = DsColor.hanoi.color

        override val enabledHoveredDateTextColor: Color = DsColor.hanoi.color

        override val enabledFocusedDateTextColor: Color = DsColor.hanoi.color

        override val enabledTouchedDateTextColor: Color = DsColor.hanoi.color

        override val disabledIdleDateTextColor: Color = DsColor.hanoi.color

        override val disabledHoveredDateTextColor: Color = DsColor.hanoi.color

        override val disabledFocusedDateTextColor: Color = DsColor.hanoi.color

        override val disabledTouchedDateTextColor: Color = DsColor.hanoi.color

        override val enabledOpacity = 1.0f

        override val disabledOpacity = 0.32f

        override val touchedTransitionDuration = 80

        override val hoveredTransitionDuration = 80

        override val focusedTransitionDuration = 80

        /**
         * Idle keeps the longer 400 duration here too, matching Narrow.
         */
        override val idleTransitionDuration = 400
    }

    /**
     * The size markers hold no properties. Each is a singleton object, so one size is told apart
     * from another only by which object it is.
     */
    @Immutable
    object Size {
        @Immutable
        open class BaseSize
        @Immutable
        object Taino : BaseSize()
        @Immutable
        object Vavea : BaseSize()

        /**
         * Maps lowercase keys to the two size singletons and is built once, on first access. A key
         * not in the map, including one with different casing, gets null from get.
         */
        val all: Map<String, BaseSize> by lazy { mapOf("taino" to Taino, "vavea" to Vavea) }
    }

    /**
     * One Narrow instance is created on first access and reused afterwards. Constructing another
     * Narrow elsewhere gives a separate object with the same values.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is already a singleton object, so lazy only defers the first access. This returns the
     * same instance as referring to Wide directly.
     */
    val wide: Wide by lazy { Wide }
}
