package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsBroadPosterBlock {

    @Immutable
    object Variant {

        /**
         * Grax has a transparent fill in every state and zero padding and rounding, so only the
         * title colour changes with state. The title is sofia everywhere except touched available
         * and touched upcoming.
         */
        @Immutable
        object Grax : BaseVariant() {

            override val availableFocusedFillColor: Color = Color.Transparent
            override val availableFocusedTitleTextColor: Color = DsColor.sofia.color

            override val availableHoveredFillColor: Color = Color.Transparent
            override val availableHoveredTitleTextColor: Color = DsColor.sofia.color

            override val availableIdleFillColor: Color = Color.Transparent
            override val availableIdleTitleTextColor: Color = DsColor.sofia.color

            override val availableTouchedFillColor: Color = Color.Transparent
            override val availableTouchedTitleTextColor: Color = DsColor.mexico.color

            override val lockedFocusedFillColor: Color = Color.Transparent
            override val lockedFocusedTitleTextColor: Color = DsColor.sofia.color

            override val lockedHoveredFillColor: Color = Color.Transparent
            override val lockedHoveredTitleTextColor: Color = DsColor.sofia.color

            override val lockedIdleFillColor: Color = Color.Transparent
            override val lockedIdleTitleTextColor: Color = DsColor.sofia.color

            override val lockedTouchedFillColor: Color = Color.Transparent
            /**
             * Locked is the only state that keeps sofia when touched; available and upcoming
             * switch to mexico on touch.
             */
            override val lockedTouchedTitleTextColor: Color = DsColor.sofia.color

            override val padBottom: Dp = 0.dp
            override val padLeft: Dp = 0.dp
            override val padRight: Dp = 0.dp
            override val padTop: Dp = 0.dp

            override val rounding: Dp = 0.dp

            override val upcomingFocusedFillColor: Color = Color.Transparent
            override val upcomingFocusedTitleTextColor: Color = DsColor.sofia.color

            override val upcomingHoveredFillColor: Color = Color.Transparent
            override val upcomingHoveredTitleTextColor: Color = DsColor.sofia.color

            override val upcomingIdleFillColor: Color = Color.Transparent
            override val upcomingIdleTitleTextColor: Color = DsColor.sofia.color

            override val upcomingTouchedFillColor: Color = Color.Transparent
            override val upcomingTouchedTitleTextColor: Color = DsColor.mexico.color

        }

        /**
         * Lists every variant; currently only Grax. The lazy delegate builds the list on first
         * access, and Kotlin's default lazy mode synchronises that first access across threads.
         */
        val all: List<BaseVariant> by lazy {
            listOf(Grax)
        }

        @Immutable
        open class BaseVariant() {

            open val availableFocusedFillColor: Color = Color.Transparent
            open val availableFocusedTitleTextColor: Color = Color.Transparent

            open val availableHoveredFillColor: Color = Color.Transparent
            open val availableHoveredTitleTextColor: Color = Color.Transparent

            open val availableIdleFillColor: Color = Color.Transparent
            open val availableIdleTitleTextColor: Color = Color.Transparent

            open val availableTouchedFillColor: Color = Color.Transparent
            open val availableTouchedTitleTextColor: Color = Color.Transparent

            open val lockedFocusedFillColor: Color = Color.Transparent
            open val lockedFocusedTitleTextColor: Color = Color.Transparent

            open val lockedHoveredFillColor: Color = Color.Transparent
            open val lockedHoveredTitleTextColor: Color = Color.Transparent

            open val lockedIdleFillColor: Color = Color.Transparent
            open val lockedIdleTitleTextColor: Color = Color.Transparent

            open val lockedTouchedFillColor: Color = Color.Transparent
            open val lockedTouchedTitleTextColor: Color = Color.Transparent

            open val padBottom: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val padTop: Dp = 0.dp

            open val rounding: Dp = 0.dp

            open val upcomingFocusedFillColor: Color = Color.Transparent
            open val upcomingFocusedTitleTextColor: Color = Color.Transparent

            open val upcomingHoveredFillColor: Color = Color.Transparent
            open val upcomingHoveredTitleTextColor: Color = Color.Transparent

            open val upcomingIdleFillColor: Color = Color.Transparent
            open val upcomingIdleTitleTextColor: Color = Color.Transparent

            open val upcomingTouchedFillColor: Color = Color.Transparent
            open val upcomingTouchedTitleTextColor: Color = Color.Transparent

            /**
             * Every width maps back to the same instance. Grax does not override this, so callers
             * get Grax at any width.
             */
            open fun byWidth(width: Dp): BaseVariant = this

            // Any state pair not listed falls back to the upcoming touched colour.
            val fillColorByState: (AvailabilityState, TouchState) -> Color = { state, touch ->
                when {
                    // Each branch tests the availability state and the touch state together. The
                    // order of the branches does not matter because no two of them can match the
                    // same pair.
                    state == AvailabilityState.Available && touch == TouchState.Focused -> availableFocusedFillColor
                    state == AvailabilityState.Available && touch == TouchState.Hovered -> availableHoveredFillColor
                    state == AvailabilityState.Available && touch == TouchState.Idle -> availableIdleFillColor
                    state == AvailabilityState.Available && touch == TouchState.Touched -> availableTouchedFillColor

                    state == AvailabilityState.Locked && touch == TouchState.Focused -> lockedFocusedFillColor
                    state == AvailabilityState.Locked && touch == TouchState.Hovered -> lockedHoveredFillColor
                    state == AvailabilityState.Locked && touch == TouchState.Idle -> lockedIdleFillColor
                    state == AvailabilityState.Locked && touch == TouchState.Touched -> lockedTouchedFillColor

                    state == AvailabilityState.Upcoming && touch == TouchState.Focused -> upcomingFocusedFillColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Hovered -> upcomingHoveredFillColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Idle -> upcomingIdleFillColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Touched -> upcomingTouchedFillColor

                    else -> upcomingTouchedFillColor
                }
            }

            /**
             * Unlisted pairs fall back to upcomingTouchedTitleTextColor here too, so in Grax an
             * unknown pair gets mexico rather than sofia. The lambda reads the open properties
             * when it is called, not when it is built, so calling it after construction returns
             * the subclass overrides.
             */
            val titleTextColorByState: (AvailabilityState, TouchState) -> Color = { state, touch ->
                when {
                    state == AvailabilityState.Available && touch == TouchState.Focused -> availableFocusedTitleTextColor
                    state == AvailabilityState.Available && touch == TouchState.Hovered -> availableHoveredTitleTextColor
                    state == AvailabilityState.Available && touch == TouchState.Idle -> availableIdleTitleTextColor
                    state == AvailabilityState.Available && touch == TouchState.Touched -> availableTouchedTitleTextColor

                    state == AvailabilityState.Locked && touch == TouchState.Focused -> lockedFocusedTitleTextColor
                    state == AvailabilityState.Locked && touch == TouchState.Hovered -> lockedHoveredTitleTextColor
                    state == AvailabilityState.Locked && touch == TouchState.Idle -> lockedIdleTitleTextColor
                    state == AvailabilityState.Locked && touch == TouchState.Touched -> lockedTouchedTitleTextColor

                    state == AvailabilityState.Upcoming && touch == TouchState.Focused -> upcomingFocusedTitleTextColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Hovered -> upcomingHoveredTitleTextColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Idle -> upcomingIdleTitleTextColor
                    state == AvailabilityState.Upcoming && touch == TouchState.Touched -> upcomingTouchedTitleTextColor

                    else -> upcomingTouchedTitleTextColor
                }
            }

        }

    }
}
