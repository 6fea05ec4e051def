/*
 * Holds the design values for a character input: a size registry, color styles and transition
 * durations. A caller picks a style from Style.all by key and asks it for fill, text and cursor
 * colors whenever the error, active or touch state changes. BaseStyle maps each combination of
 * flags to one overridable color property that defaults to transparent, and Barb overrides those
 * properties with DsColor tokens. Narrow and Wide supply a transition duration for each
 * TouchState. Every member is a val or a pure function, and the registries are built lazily on
 * first access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsCharInput {
    @Immutable
    object Size {
        @Immutable
        open class BaseSize
        @Immutable
        object Sam : BaseSize()

        /**
         * Built on first access and keyed by lowercase name; Map.get with any other key, such as
         * "Sam", returns null.
         */
        val all by lazy { mapOf("sam" to Sam) }
    }

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle {
            /**
             * Tests the sixteen combinations of error, active and the four listed TouchState
             * values in order, and the first match wins. For example, error=true, active=false and
             * Hovered return errorInactiveHoveredFillColor. The else branch covers any other
             * TouchState value and gives the normal, inactive, touched color.
             */
            open fun fillColorByState(active: Boolean, error: Boolean, state: TouchState): Color {
                return when {
                    true == error && true == active && TouchState.Focused == state -> errorActiveFocusedFillColor
                    true == error && true == active && TouchState.Hovered == state -> errorActiveHoveredFillColor
                    true == error && true == active && TouchState.Idle == state -> errorActiveIdleFillColor
                    true == error && true == active && TouchState.Touched == state -> errorActiveTouchedFillColor
                    true == error && false == active && TouchState.Focused == state -> errorInactiveFocusedFillColor
                    true == error && false == active && TouchState.Hovered == state -> errorInactiveHoveredFillColor
                    true == error && false == active && TouchState.Idle == state -> errorInactiveIdleFillColor
                    true == error && false == active && TouchState.Touched == state -> errorInactiveTouchedFillColor
                    false == error && true == active && TouchState.Focused == state -> normalActiveFocusedFillColor
                    false == error && true == active && TouchState.Hovered == state -> normalActiveHoveredFillColor
                    false == error && true == active && TouchState.Idle == state -> normalActiveIdleFillColor
                    false == error && true == active && TouchState.Touched == state -> normalActiveTouchedFillColor
                    false == error && false == active && TouchState.Focused == state -> normalInactiveFocusedFillColor
                    false == error && false == active && TouchState.Hovered == state -> normalInactiveHoveredFillColor
                    false == error && false == active && TouchState.Idle == state -> normalInactiveIdleFillColor
                    false == error && false == active && TouchState.Touched == state -> normalInactiveTouchedFillColor
                    else -> normalInactiveTouchedFillColor
                }
            }

            /**
             * Every color in BaseStyle defaults to Color.Transparent, so a subclass that overrides
             * only some of them still gets a defined value for the rest.
             */
            open val errorActiveFocusedFillColor = Color.Transparent
            open val errorActiveHoveredFillColor = Color.Transparent
            open val errorActiveIdleFillColor = Color.Transparent
            open val errorActiveTouchedFillColor = Color.Transparent
            /**
             * The style string is compared exactly with "filled" and "unfilled", so case matters.
             * Any other value falls to else and returns normalUnfilledInactiveContentTextColor
             * whatever error and active are. For example, in Barb, style "Filled" with error=true
             * gives the berbera color rather than hanoi.
             */
            open fun contentTextColorByState(style: String, active: Boolean, error: Boolean): Color {
                return when {
                    true == error && "filled".equals(style) && true == active -> errorFilledActiveContentTextColor
                    true == error && "filled".equals(style) && false == active -> errorFilledInactiveContentTextColor
                    true == error && "unfilled".equals(style) && true == active -> errorUnfilledActiveContentTextColor
                    true == error && "unfilled".equals(style) && false == active -> errorUnfilledInactiveContentTextColor
                    false == error && "filled".equals(style) && true == active -> normalFilledActiveContentTextColor
                    false == error && "filled".equals(style) && false == active -> normalFilledInactiveContentTextColor
                    false == error && "unfilled".equals(style) && true == active -> normalUnfilledActiveContentTextColor
                    false == error && "unfilled".equals(style) && false == active -> normalUnfilledInactiveContentTextColor
                    else -> normalUnfilledInactiveContentTextColor
                }
            }
            /**
             * Read only by cursorFillColorByState when error is true.
             */
            open val errorCursorFillColor = Color.Transparent
            open val errorFilledActiveContentTextColor = Color.Transparent
            open val errorFilledInactiveContentTextColor = Color.Transparent
            open val errorInactiveFocusedFillColor = Color.Transparent
            open val errorInactiveHoveredFillColor = Color.Transparent
            open val errorInactiveIdleFillColor = Color.Transparent
            open val errorInactiveTouchedFillColor = Color.Transparent
            open val errorUnfilledActiveContentTextColor = Color.Transparent
            open val errorUnfilledInactiveContentTextColor = Color.Transparent
            open val normalActiveFocusedFillColor = Color.Transparent
            open val normalActiveHoveredFillColor = Color.Transparent
            open val normalActiveIdleFillColor = Color.Transparent
            open val normalActiveTouchedFillColor = Color.Transparent
            /**
             * Depends only on the error flag: true gives errorCursorFillColor and false gives
             * normalCursorFillColor. Active and touch state play no part in the cursor color.
             */
            open fun cursorFillColorByState(error: Boolean): Color {
                return when {
                    error -> errorCursorFillColor
                    !error -> normalCursorFillColor
                    else -> normalCursorFillColor
                }
            }
            open val normalCursorFillColor = Color.Transparent
            open val normalFilledActiveContentTextColor = Color.Transparent
            open val normalFilledInactiveContentTextColor = Color.Transparent
            open val normalInactiveFocusedFillColor = Color.Transparent
            open val normalInactiveHoveredFillColor = Color.Transparent
            open val normalInactiveIdleFillColor = Color.Transparent
            open val normalInactiveTouchedFillColor = Color.Transparent
            open val normalUnfilledActiveContentTextColor = Color.Transparent
            open val normalUnfilledInactiveContentTextColor = Color.Transparent

        }
        @Immutable
        object Barb : BaseStyle() {
            override val errorActiveFocusedFillColor = Color.Transparent
            override val errorActiveHoveredFillColor = Color.Transparent
            override val errorActiveIdleFillColor = Color.Transparent
            override val errorActiveTouchedFillColor = Color.Transparent
            override val errorCursorFillColor = DsColor.hanoi.color
            override val errorFilledActiveContentTextColor = DsColor.hanoi.color
            override val errorFilledInactiveContentTextColor = DsColor.hanoi.color
            override val errorInactiveFocusedFillColor = Color.Transparent
            override val errorInactiveHoveredFillColor = Color.Transparent
            override val errorInactiveIdleFillColor = Color.Transparent
            override val errorInactiveTouchedFillColor = Color.Transparent
            override val errorUnfilledActiveContentTextColor = DsColor.hanoi.color
            override val errorUnfilledInactiveContentTextColor = DsColor.hanoi.color
            override val normalActiveFocusedFillColor = Color.Transparent
            override val normalActiveHoveredFillColor = Color.Transparent
            override val normalActiveIdleFillColor = Color.Transparent
            override val normalActiveTouchedFillColor = Color.Transparent
            override val normalCursorFillColor = DsColor.sofia.color
            override val normalFilledActiveContentTextColor = DsColor.sofia.color
            override val normalFilledInactiveContentTextColor = DsColor.sofia.color
            override val normalInactiveFocusedFillColor = Color.Transparent
            override val normalInactiveHoveredFillColor = Color.Transparent
            override val normalInactiveIdleFillColor = Color.Transparent
            override val normalInactiveTouchedFillColor = Color.Transparent
            override val normalUnfilledActiveContentTextColor = DsColor.sofia.color
            /**
             * This is the only normal-case text color that differs from sofia, so unfilled
             * inactive text is the one text state that appears in a different color.
             */
            override val normalUnfilledInactiveContentTextColor = DsColor.berbera.color
        }

        /**
         * The only registered style. A caller that looks up a missing key gets null and has to
         * handle it.
         */
        val all by lazy { mapOf("barb" to Barb) }
    }

    @Immutable
    open class Narrow {
        open val focusedTransitionDuration = 80
        open val hoveredTransitionDuration = 80
        open val idleTransitionDuration = 400
        open val touchedTransitionDuration = 80

        /**
         * Idle returns 400 and Focused, Hovered and Touched each return 80, so leaving the idle
         * state is quicker than returning to it. The else branch covers any other TouchState value
         * and uses the touched duration.
         */
        open fun transitionDurationByState(state: TouchState): Int {
            return when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val focusedTransitionDuration = 80
        override val hoveredTransitionDuration = 80
        override val idleTransitionDuration = 400
        override val touchedTransitionDuration = 80
    }

    /**
     * Lazy creates one Narrow instance on first access and returns that same instance afterwards,
     * whereas wide returns the Wide singleton.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
}
