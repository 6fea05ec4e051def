package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsDoubleButton {
    @Immutable
    object Wide : Narrow() {
        override val focusedTransitionDuration by lazy { 80 }

        override val hoveredTransitionDuration by lazy { 80 }

        override val touchedTransitionDuration by lazy { 80 }

        /**
         * Idle uses 400 against 80 for focused, hovered and touched. The main and extra button
         * durations repeat this split.
         */
        override val idleTransitionDuration by lazy { 400 }

        override val mainButtonFocusedTransitionDuration by lazy { 80 }

        override val mainButtonHoveredTransitionDuration by lazy { 80 }

        override val mainButtonTouchedTransitionDuration by lazy { 80 }

        override val mainButtonIdleTransitionDuration by lazy { 400 }

        override val extraButtonFocusedTransitionDuration by lazy { 80 }

        override val extraButtonHoveredTransitionDuration by lazy { 80 }

        override val extraButtonTouchedTransitionDuration by lazy { 80 }

        override val extraButtonIdleTransitionDuration by lazy { 400 }

        override val enabledOpacity by lazy { 1F }

        override val disabledOpacity by lazy { 0.32F }

        /**
         * The caption colour is the same across all eight enabled/disabled and state combinations.
         */
        override val enabledMainButtonFocusedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonFocusedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val enabledMainButtonHoveredMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonHoveredMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val enabledMainButtonTouchedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonTouchedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val enabledMainButtonIdleMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonIdleMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        /**
         * Goes through disabled touched, idle and hovered to reach disabled focused. An edit that
         * turns this chain into a loop makes the first read recurse until the stack overflows.
         */
        override val enabledExtraButtonFocusedExtraButtonIconColorKey by lazy {
            disabledExtraButtonTouchedExtraButtonIconColorKey
        }

        /**
         * The other seven extra-button icon keys all lead here through a chain of references, so
         * every one of the eight resolves to white.
         */
        override val disabledExtraButtonFocusedExtraButtonIconColorKey by lazy {
            SoleaColors.white
        }

        override val enabledExtraButtonHoveredExtraButtonIconColorKey by lazy {
            enabledExtraButtonFocusedExtraButtonIconColorKey
        }

        override val disabledExtraButtonHoveredExtraButtonIconColorKey by lazy {
            disabledExtraButtonFocusedExtraButtonIconColorKey
        }

        override val enabledExtraButtonTouchedExtraButtonIconColorKey by lazy {
            enabledExtraButtonIdleExtraButtonIconColorKey
        }

        override val disabledExtraButtonTouchedExtraButtonIconColorKey by lazy {
            disabledExtraButtonIdleExtraButtonIconColorKey
        }

        /**
         * Enabled idle and touched pass through enabled hovered and focused into the disabled
         * chain, so enabled and disabled icons get the same colour.
         */
        override val enabledExtraButtonIdleExtraButtonIconColorKey by lazy {
            enabledExtraButtonHoveredExtraButtonIconColorKey
        }

        override val disabledExtraButtonIdleExtraButtonIconColorKey by lazy {
            disabledExtraButtonHoveredExtraButtonIconColorKey
        }

    }
}
