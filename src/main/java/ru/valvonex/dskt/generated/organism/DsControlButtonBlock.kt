/*
 * Holds the style values for a control button block in two variants, Narrow and Wide, plus a
 * registry of sizes. Narrow declares open color, opacity and duration properties, and lambdas that
 * choose among them from enabled, selected and TouchState inputs. Because each lambda reads the
 * open properties when it is called, an override in a subclass changes what it returns. Callers
 * reach the variants through the lazy narrow and wide properties, and sizes through the name-keyed
 * map in Size.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Style values of the control button block: text colors, opacities and transition durations by state.
 */
@Immutable
internal object DsControlButtonBlock {

    /**
     * Left open so that Wide can subclass it and replace any of the style values below.
     */
    @Immutable
    internal open class Narrow {
        // Enabled logic

        open val enabledFootnoteTextColor: Color = DsColor.sofia.color

        open val enabledSidenoteTextColor: Color = DsColor.axum.color

        open val enabledUnselectedIdleFootnoteOpacity = 1f

        open val enabledUnselectedIdleSidenoteOpacity = 1f

        // Disabled logic

        open val disabledFootnoteTextColor: Color = DsColor.sofia.color

        open val disabledSidenoteTextColor: Color = DsColor.axum.color

        open val disabledUnselectedIdleFootnoteOpacity = 0.32f

        open val disabledUnselectedIdleSidenoteOpacity = 0.32f

        // Interaction duration logic

        open val focusedTransitionDuration = 80

        open val hoveredTransitionDuration = 80

        /**
         * Returning to idle takes 400, five times the 80 used when entering the touched, hovered
         * or focused state.
         */
        open val idleTransitionDuration = 400

        open val touchedTransitionDuration = 80

        /**
         * True gives the enabled color and false gives the disabled one. Both currently resolve to
         * the same DsColor entry, so the footnote text color does not vary with enabled state.
         */
        internal val footnoteTextColorByState = text@ { enabled: Boolean ->
            when {
                enabled -> enabledFootnoteTextColor
                !enabled -> disabledFootnoteTextColor
                else -> enabledFootnoteTextColor
            }
        }

        internal val sidenoteTextColorByState = text@ { enabled: Boolean ->
            when {
                enabled -> enabledSidenoteTextColor
                !enabled -> disabledSidenoteTextColor
                else -> enabledSidenoteTextColor
            }
        }

        // Only the unselected idle states have a defined opacity; every other state yields 0
        internal val footnoteOpacityByState = footnote@ { enabled: Boolean, selected: Boolean, touchState: TouchState ->
            when {
                // Example: enabled = false, selected = false, touchState = Idle takes the second
                // branch and yields 0.32f; enabled = true with Hovered yields 0f.
                enabled && !selected -> when (touchState) {
                    TouchState.Idle -> enabledUnselectedIdleFootnoteOpacity
                    else -> 0f
                }

                !enabled && !selected -> when (touchState) {
                    TouchState.Idle -> disabledUnselectedIdleFootnoteOpacity
                    else -> 0f
                }

                else -> 0f
            }
        }

        /**
         * Has the same branch structure as footnoteOpacityByState, but reads the sidenote
         * properties.
         */
        internal val sidenoteOpacityByState = sidenote@ { enabled: Boolean, selected: Boolean, touchState: TouchState ->
            when {
                enabled && !selected -> when (touchState) {
                    TouchState.Idle -> enabledUnselectedIdleSidenoteOpacity
                    else -> 0f
                }

                !enabled && !selected -> when (touchState) {
                    TouchState.Idle -> disabledUnselectedIdleSidenoteOpacity
                    else -> 0f
                }

                else -> 0f
            }
        }

        /**
         * Any TouchState other than the four listed falls back to the touched duration.
         */
        internal val transitionDurationByState = duration@ { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    internal object Size {
        /**
         * Declares no members, so Zarm and Alni differ only by object identity.
         */
        @Immutable
        open class BaseSize

        @Immutable
        internal object Zarm : BaseSize()

        @Immutable
        internal object Alni : BaseSize()

        /**
         * The map is built on first access, and its lookup keys are the lowercase size names.
         */
        internal val all by lazy {
            mapOf(
                "alni" to Alni,
                "zarm" to Zarm
            )
        }
    }

    /**
     * Each override repeats the value Narrow already sets, so Wide and Narrow currently produce
     * identical results from every lambda.
     */
    @Immutable
    internal object Wide : Narrow() {
        override val disabledFootnoteTextColor: Color = DsColor.sofia.color

        override val disabledSidenoteTextColor: Color = DsColor.axum.color

        override val disabledUnselectedIdleFootnoteOpacity = 0.32f

        override val disabledUnselectedIdleSidenoteOpacity = 0.32f

        override val enabledFootnoteTextColor: Color = DsColor.sofia.color

        override val enabledSidenoteTextColor: Color = DsColor.axum.color

        override val enabledUnselectedIdleFootnoteOpacity = 1f

        override val enabledUnselectedIdleSidenoteOpacity = 1f

        override val focusedTransitionDuration = 80

        override val hoveredTransitionDuration = 80

        override val idleTransitionDuration = 400

        override val touchedTransitionDuration = 80
    }

    /**
     * Constructs one Narrow instance on first access and caches it, while wide returns the Wide
     * singleton.
     */
    internal val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
}
