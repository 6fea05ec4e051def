package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
class DsBroadPosterBlock {

    @Immutable
    class Status {
        /**
         * Base for the status variants. The lambda below reads the open colors only when it is
         * called, not while it is built. Subclass overrides are therefore seen. If it were a plain
         * value computed here, it would read the subclasses' fields before their initializers ran.
         */
        @Immutable
        open class BaseStatus {
            // Picks the footer text color for the given availability and touch state;
            // any other combination falls back to the upcoming touched color.
            val footerTextColorByState:
            (AvailabilityState, TouchState) -> Color = { availabilityState, touchState ->
                if (availabilityState == AvailabilityState.Available && touchState == TouchState.Focused) {
                    // Each branch needs both states to match. Adding an AvailabilityState or
                    // TouchState value without a branch sends it to the final else.
                    availableFocusedFooterTextColor
                } else if (availabilityState == AvailabilityState.Available && touchState == TouchState.Hovered) {
                    availableHoveredFooterTextColor
                } else if (availabilityState == AvailabilityState.Available && touchState == TouchState.Idle) {
                    availableIdleFooterTextColor
                } else if (availabilityState == AvailabilityState.Available && touchState == TouchState.Touched) {
                    availableTouchedFooterTextColor
                } else if (availabilityState == AvailabilityState.Locked && touchState == TouchState.Focused) {
                    lockedFocusedFooterTextColor
                } else if (availabilityState == AvailabilityState.Locked && touchState == TouchState.Hovered) {
                    lockedHoveredFooterTextColor
                } else if (availabilityState == AvailabilityState.Locked && touchState == TouchState.Idle) {
                    lockedIdleFooterTextColor
                } else if (availabilityState == AvailabilityState.Locked && touchState == TouchState.Touched) {
                    lockedTouchedFooterTextColor
                } else if (availabilityState == AvailabilityState.Upcoming && touchState == TouchState.Focused) {
                    upcomingFocusedFooterTextColor
                } else if (availabilityState == AvailabilityState.Upcoming && touchState == TouchState.Hovered) {
                    upcomingHoveredFooterTextColor
                } else if (availabilityState == AvailabilityState.Upcoming && touchState == TouchState.Idle) {
                    upcomingIdleFooterTextColor
                } else if (availabilityState == AvailabilityState.Upcoming && touchState == TouchState.Touched) {
                    upcomingTouchedFooterTextColor
                } else {
                    // Same color as the Upcoming/Touched branch, so that pair and any unmatched
                    // pair always render alike.
                    upcomingTouchedFooterTextColor
                }
            }

            /**
             * Transparent is the default for all twelve colors. A status that leaves one
             * unoverridden draws an invisible footer in that state.
             */
            open val availableFocusedFooterTextColor = Color.Transparent
            open val availableHoveredFooterTextColor = Color.Transparent
            open val availableIdleFooterTextColor = Color.Transparent
            open val availableTouchedFooterTextColor = Color.Transparent
            open val lockedFocusedFooterTextColor = Color.Transparent
            open val lockedHoveredFooterTextColor = Color.Transparent
            open val lockedIdleFooterTextColor = Color.Transparent
            open val lockedTouchedFooterTextColor = Color.Transparent
            open val upcomingFocusedFooterTextColor = Color.Transparent
            open val upcomingHoveredFooterTextColor = Color.Transparent
            open val upcomingIdleFooterTextColor = Color.Transparent
            open val upcomingTouchedFooterTextColor = Color.Transparent
        }

        /**
         * Every state maps to DsColor.axum, so the footer color depends only on the status, not on
         * availability or touch. For example, (Locked, Hovered) and (Available, Idle) both give
         * DsColor.axum.color.
         */
        @Immutable
        object Default : BaseStatus() {
            override val availableFocusedFooterTextColor = DsColor.axum.color
            override val availableHoveredFooterTextColor = DsColor.axum.color
            override val availableIdleFooterTextColor = DsColor.axum.color
            /**
             * The run block returns color, so this is the same value as DsColor.axum.color above.
             * The two forms are interchangeable.
             */
            override val availableTouchedFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val lockedFocusedFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val lockedHoveredFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val lockedIdleFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val lockedTouchedFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val upcomingFocusedFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val upcomingHoveredFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val upcomingIdleFooterTextColor =
                DsColor.axum.run {
                    color
                }
            override val upcomingTouchedFooterTextColor =
                DsColor.axum.run {
                    color
                }
        }

        /**
         * All twelve states use DsColor.hanoi. For example, footerTextColorByState(Upcoming,
         * Focused) on Error gives DsColor.hanoi.color.
         */
        @Immutable
        object Error : BaseStatus() {
            override val availableFocusedFooterTextColor = DsColor.hanoi.color
            override val availableHoveredFooterTextColor = DsColor.hanoi.color
            override val availableIdleFooterTextColor = DsColor.hanoi.color
            override val availableTouchedFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val lockedFocusedFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val lockedHoveredFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val lockedIdleFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val lockedTouchedFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val upcomingFocusedFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val upcomingHoveredFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val upcomingIdleFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
            override val upcomingTouchedFooterTextColor =
                DsColor.hanoi.run {
                    color
                }
        }

        /**
         * All twelve states use DsColor.alexandria, so changing one override makes only that one
         * state differ.
         */
        @Immutable
        object Paid : BaseStatus() {
            override val availableFocusedFooterTextColor = DsColor.alexandria.color
            override val availableHoveredFooterTextColor = DsColor.alexandria.color
            override val availableIdleFooterTextColor = DsColor.alexandria.color
            override val availableTouchedFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val lockedFocusedFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val lockedHoveredFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val lockedIdleFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val lockedTouchedFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val upcomingFocusedFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val upcomingHoveredFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val upcomingIdleFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
            override val upcomingTouchedFooterTextColor =
                DsColor.alexandria.run {
                    color
                }
        }

        /**
         * All twelve states use DsColor.madrid. Since the object is a singleton, its colors and
         * lambda are created once and shared by every caller.
         */
        @Immutable
        object Subscription : BaseStatus() {
            override val availableFocusedFooterTextColor = DsColor.madrid.color
            override val availableHoveredFooterTextColor = DsColor.madrid.color
            override val availableIdleFooterTextColor = DsColor.madrid.color
            override val availableTouchedFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val lockedFocusedFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val lockedHoveredFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val lockedIdleFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val lockedTouchedFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val upcomingFocusedFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val upcomingHoveredFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val upcomingIdleFooterTextColor =
                DsColor.madrid.run {
                    color
                }
            override val upcomingTouchedFooterTextColor =
                DsColor.madrid.run {
                    color
                }
        }
    }
}
