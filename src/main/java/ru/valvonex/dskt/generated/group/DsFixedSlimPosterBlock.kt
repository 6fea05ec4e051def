/*
 * Holds the design tokens for a slim poster block: colors, opacities, scale ratios and transition
 * durations, plus lookup lambdas that turn an AvailabilityState, a TouchState or both into the
 * value to use. A caller picks a configuration, narrow or wide, then calls its ByState lambdas
 * with the current states. The lambdas read the open properties only when they are called, so a
 * subclass override changes what they return. Size lists the two size variants. Status supplies an
 * extra text color per status, picked the same way through extraTextColorByState. Every member is
 * a read-only val.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsGraphicPlate

@Immutable
object DsFixedSlimPosterBlock {

    /**
     * Built on first access and cached. It is a distinct Narrow instance, not the Wide object, but
     * both resolve to the same values because Wide overrides nothing.
     */
    val narrow by lazy { Narrow() }

    /**
     * Lazily hands back the Wide singleton. The lazy wrapper only defers touching it until the
     * first read.
     */
    val wide by lazy { Wide }

    /**
     * Base token set, open so variants such as Wide can override any property. The ByState lambdas
     * below are final fields, but they call these getters, so overriding a token is enough to
     * change every lookup that uses it.
     */
    @Immutable
    open class Narrow {
        /**
         * Opacities are 1 for available content and 0.32 for locked and upcoming. A locked title,
         * for example, gets 0.32 from titleOpacityByState.
         */
        open val availableExtraOpacity: Float = 1f
        /**
         * Focused, hovered and idle title colors are sofia in every availability state. Only the
         * touched state switches to mexico, and only for available and upcoming.
         */
        open val availableFocusedSecondTitleTextColor: Color = DsColor.sofia.color
        /**
         * Head of a chain: each TextSectionFillColor default below copies the one before it. The
         * chain runs from this Transparent value through available hovered, idle and touched, then
         * the locked and upcoming sets, so all twelve pairs resolve to Color.Transparent.
         */
        open val availableFocusedTextSectionFillColor: Color = Color.Transparent
        open val availableFocusedTitleTextColor: Color = DsColor.sofia.color
        open val availableHoveredSecondTitleTextColor: Color = DsColor.sofia.color
        open val availableHoveredTextSectionFillColor: Color = availableFocusedTextSectionFillColor
        open val availableHoveredTitleTextColor: Color = DsColor.sofia.color
        open val availableIdleSecondTitleTextColor: Color = DsColor.sofia.color
        open val availableIdleTextSectionFillColor: Color = availableHoveredTextSectionFillColor
        open val availableIdleTitleTextColor: Color = DsColor.sofia.color
        open val availableSecondTitleOpacity: Float = 1f
        open val availableTitleOpacity: Float = 1f
        open val availableTouchedSecondTitleTextColor: Color = DsColor.mexico.color
        open val availableTouchedTextSectionFillColor: Color = availableIdleTextSectionFillColor
        open val availableTouchedTitleTextColor: Color = DsColor.mexico.color
        /**
         * Poster and poster plate scale ratios are 1 in every touch state, so only the block-level
         * ratios below vary.
         */
        open val focusedPosterPlateScaleRatio: Float = 1f
        open val focusedPosterScaleRatio: Float = 1f
        /**
         * Block scale rises to 1.04 when focused or hovered, stays at 1 when idle and drops to
         * 0.96 when touched. A ratio applied to 100 units therefore gives 104 on focus and 96 on
         * touch.
         */
        open val focusedScaleRatio: Float = 1.04f
        /**
         * Durations are 200 for focused, hovered and touched and 400 for idle, as returned by
         * transitionDurationByState.
         */
        open val focusedTransitionDuration: Int = 200
        open val hoveredPosterPlateScaleRatio: Float = 1f
        open val hoveredPosterScaleRatio: Float = 1f
        open val hoveredScaleRatio: Float = 1.04f
        open val hoveredTransitionDuration: Int = 200
        open val idlePosterPlateScaleRatio: Float = 1f
        open val idlePosterScaleRatio: Float = 1f
        open val idleScaleRatio: Float = 1f
        open val idleTransitionDuration: Int = 400
        /**
         * Locked and upcoming share the 0.32 opacities. They differ only in touched text colors:
         * upcoming switches to mexico, while locked stays sofia.
         */
        open val lockedExtraOpacity: Float = 0.32f
        open val lockedFocusedSecondTitleTextColor: Color = DsColor.sofia.color
        /**
         * Continues the fill chain from the available touched value. Editing the initializer at
         * the head of the chain therefore changes these locked defaults as well.
         */
        open val lockedFocusedTextSectionFillColor: Color = availableTouchedTextSectionFillColor
        open val lockedFocusedTitleTextColor: Color = DsColor.sofia.color
        open val lockedHoveredSecondTitleTextColor: Color = DsColor.sofia.color
        open val lockedHoveredTextSectionFillColor: Color = lockedFocusedTextSectionFillColor
        open val lockedHoveredTitleTextColor: Color = DsColor.sofia.color
        open val lockedIdleSecondTitleTextColor: Color = DsColor.sofia.color
        open val lockedIdleTextSectionFillColor: Color = lockedHoveredTextSectionFillColor
        open val lockedIdleTitleTextColor: Color = DsColor.sofia.color
        open val lockedSecondTitleOpacity: Float = 0.32f
        open val lockedTitleOpacity: Float = 0.32f
        open val lockedTouchedSecondTitleTextColor: Color = DsColor.sofia.color
        open val lockedTouchedTextSectionFillColor: Color = lockedIdleTextSectionFillColor
        open val lockedTouchedTitleTextColor: Color = DsColor.sofia.color
        /**
         * The only token with no per-state lookup. It is typed as BaseStyle, so an override can
         * supply any DsGraphicPlate style.
         */
        open val posterPlateStyle: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        open val touchedPosterPlateScaleRatio: Float = 1f
        open val touchedPosterScaleRatio: Float = 1f
        /**
         * Touched is the only state whose block scale default is below 1.
         */
        open val touchedScaleRatio: Float = 0.96f
        open val touchedTransitionDuration: Int = 200
        open val upcomingExtraOpacity: Float = 0.32f
        open val upcomingFocusedSecondTitleTextColor: Color = DsColor.sofia.color
        /**
         * Upcoming fill defaults continue the same chain from the locked touched value.
         */
        open val upcomingFocusedTextSectionFillColor: Color = lockedTouchedTextSectionFillColor
        open val upcomingFocusedTitleTextColor: Color = DsColor.sofia.color
        open val upcomingHoveredSecondTitleTextColor: Color = DsColor.sofia.color
        open val upcomingHoveredTextSectionFillColor: Color = upcomingFocusedTextSectionFillColor
        open val upcomingHoveredTitleTextColor: Color = DsColor.sofia.color
        open val upcomingIdleSecondTitleTextColor: Color = DsColor.sofia.color
        open val upcomingIdleTextSectionFillColor: Color = upcomingHoveredTextSectionFillColor
        open val upcomingIdleTitleTextColor: Color = DsColor.sofia.color
        open val upcomingSecondTitleOpacity: Float = 0.32f
        open val upcomingTitleOpacity: Float = 0.32f
        open val upcomingTouchedSecondTitleTextColor: Color = DsColor.mexico.color
        open val upcomingTouchedTextSectionFillColor: Color = upcomingIdleTextSectionFillColor
        open val upcomingTouchedTitleTextColor: Color = DsColor.mexico.color
        
        /**
         * Picks the title color by testing each availability and touch pair in order. For example,
         * (Available, Touched) matches the fourth branch and yields mexico, while (Locked,
         * Touched) yields sofia.
         */
        val titleTextColorByState: (AvailabilityState, TouchState) -> Color = { state, touchState -> 
            when {
                state == AvailabilityState.Available && touchState == TouchState.Focused -> availableFocusedTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Hovered -> availableHoveredTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Idle -> availableIdleTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Touched -> availableTouchedTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Focused -> lockedFocusedTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Hovered -> lockedHoveredTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Idle -> lockedIdleTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Touched -> lockedTouchedTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Focused -> upcomingFocusedTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Hovered -> upcomingHoveredTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Idle -> upcomingIdleTitleTextColor
                // The else branch after this line catches any pair not listed and falls back to
                // the upcoming touched color, which is mexico by default.
                state == AvailabilityState.Upcoming && touchState == TouchState.Touched -> upcomingTouchedTitleTextColor
                else -> upcomingTouchedTitleTextColor
            }
        }
    
        /**
         * Maps a touch state to the poster plate scale ratio. With the defaults, every state,
         * including the else fallback, gives 1.
         */
        val posterPlateScaleRatioByState: (TouchState) -> Float = { state -> 
            when (state) {
                TouchState.Focused -> focusedPosterPlateScaleRatio
                TouchState.Hovered -> hoveredPosterPlateScaleRatio
                TouchState.Idle -> idlePosterPlateScaleRatio
                TouchState.Touched -> touchedPosterPlateScaleRatio
                else -> touchedPosterPlateScaleRatio
            }
        }
    
        /**
         * Returns the block scale for a touch state. An unlisted state takes the touched ratio,
         * 0.96 by default.
         */
        val scaleRatioByState: (TouchState) -> Float = { state -> 
            when (state) {
                TouchState.Focused -> focusedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
                TouchState.Idle -> idleScaleRatio
                TouchState.Touched -> touchedScaleRatio
                else -> touchedScaleRatio
            }
        }
    
        // The poster is not shifted in any touch state
        val posterShiftYPercentageByState: (TouchState) -> Float = { state -> 
            when (state) {
                TouchState.Focused -> 0f
                TouchState.Hovered -> 0f
                TouchState.Idle -> 0f
                TouchState.Touched -> 0f
                else -> 0f
            }
        }
    
        /**
         * Looks up extra opacity from availability alone, so touch state has no effect. A locked
         * block stays at 0.32 whether idle or focused.
         */
        val extraOpacityByState: (AvailabilityState) -> Float = { state -> 
            when (state) {
                AvailabilityState.Available -> availableExtraOpacity
                AvailabilityState.Locked -> lockedExtraOpacity
                AvailabilityState.Upcoming -> upcomingExtraOpacity
                else -> upcomingExtraOpacity
            }
        }
    
        /**
         * Same pair-by-pair lookup as the title color, but for the second title. Its defaults
         * mirror the title's exactly, so both give the same color for each pair unless one set is
         * overridden.
         */
        val secondTitleTextColorByState: (AvailabilityState, TouchState) -> Color = { state, touchState -> 
            when {
                state == AvailabilityState.Available && touchState == TouchState.Focused -> availableFocusedSecondTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Hovered -> availableHoveredSecondTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Idle -> availableIdleSecondTitleTextColor
                state == AvailabilityState.Available && touchState == TouchState.Touched -> availableTouchedSecondTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Focused -> lockedFocusedSecondTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Hovered -> lockedHoveredSecondTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Idle -> lockedIdleSecondTitleTextColor
                state == AvailabilityState.Locked && touchState == TouchState.Touched -> lockedTouchedSecondTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Focused -> upcomingFocusedSecondTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Hovered -> upcomingHoveredSecondTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Idle -> upcomingIdleSecondTitleTextColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Touched -> upcomingTouchedSecondTitleTextColor
                else -> upcomingTouchedSecondTitleTextColor
            }
        }
    
        /**
         * Resolves the text section fill per pair. With the chained defaults, every pair and the
         * fallback return Transparent.
         */
        val textSectionFillColorByState: (AvailabilityState, TouchState) -> Color = { state, touchState -> 
            when {
                state == AvailabilityState.Available && touchState == TouchState.Focused -> availableFocusedTextSectionFillColor
                state == AvailabilityState.Available && touchState == TouchState.Hovered -> availableHoveredTextSectionFillColor
                state == AvailabilityState.Available && touchState == TouchState.Idle -> availableIdleTextSectionFillColor
                state == AvailabilityState.Available && touchState == TouchState.Touched -> availableTouchedTextSectionFillColor
                state == AvailabilityState.Locked && touchState == TouchState.Focused -> lockedFocusedTextSectionFillColor
                state == AvailabilityState.Locked && touchState == TouchState.Hovered -> lockedHoveredTextSectionFillColor
                state == AvailabilityState.Locked && touchState == TouchState.Idle -> lockedIdleTextSectionFillColor
                state == AvailabilityState.Locked && touchState == TouchState.Touched -> lockedTouchedTextSectionFillColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Focused -> upcomingFocusedTextSectionFillColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Hovered -> upcomingHoveredTextSectionFillColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Idle -> upcomingIdleTextSectionFillColor
                state == AvailabilityState.Upcoming && touchState == TouchState.Touched -> upcomingTouchedTextSectionFillColor
                else -> upcomingTouchedTextSectionFillColor
            }
        }
    
        /**
         * Poster scale per touch state. All defaults are 1, so this lookup returns 1 for every
         * state unless a token is overridden.
         */
        val posterScaleRatioByState: (TouchState) -> Float = { state -> 
            when (state) {
                TouchState.Focused -> focusedPosterScaleRatio
                TouchState.Hovered -> hoveredPosterScaleRatio
                TouchState.Idle -> idlePosterScaleRatio
                TouchState.Touched -> touchedPosterScaleRatio
                else -> touchedPosterScaleRatio
            }
        }
    
        /**
         * Title opacity depends only on availability: 1 when available and 0.32 when locked or
         * upcoming. Anything else gets the upcoming value.
         */
        val titleOpacityByState: (AvailabilityState) -> Float = { state -> 
            when (state) {
                AvailabilityState.Available -> availableTitleOpacity
                AvailabilityState.Locked -> lockedTitleOpacity
                AvailabilityState.Upcoming -> upcomingTitleOpacity
                else -> upcomingTitleOpacity
            }
        }
    
        /**
         * Duration for a touch state. An unlisted state takes the touched duration of 200.
         */
        val transitionDurationByState: (TouchState) -> Int = { state -> 
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    
        // The poster plate is not shifted in any touch state
        val posterPlateShiftYPercentageByState: (TouchState) -> Float = { state -> 
            when (state) {
                TouchState.Focused -> 0f
                TouchState.Hovered -> 0f
                TouchState.Idle -> 0f
                TouchState.Touched -> 0f
                else -> 0f
            }
        }
    
        /**
         * Second title opacity follows the same availability-only rule and the same defaults as
         * titleOpacityByState.
         */
        val secondTitleOpacityByState: (AvailabilityState) -> Float = { state -> 
            when (state) {
                AvailabilityState.Available -> availableSecondTitleOpacity
                AvailabilityState.Locked -> lockedSecondTitleOpacity
                AvailabilityState.Upcoming -> upcomingSecondTitleOpacity
                else -> upcomingSecondTitleOpacity
            }
        }
    
    }

    /**
     * Wide inherits every token and lookup from Narrow and overrides none, so wide and narrow
     * resolve to identical values.
     */
    @Immutable
    object Wide: Narrow()

    /**
     * Size variants. Alra is the only concrete family, and its Narrow and Wide objects are
     * separate types from the Narrow class and Wide object above.
     */
    @Immutable
    object Size {
        /**
         * Empty open root, so that size families can be referred to by one common type.
         */
        @Immutable
        open class BaseSize
        /**
         * Open so that its two size objects can extend it. The empty companion object gives a
         * target for extension members on Alra itself.
         */
        @Immutable
        open class Alra : BaseSize() {
            companion object
            @Immutable
            object Narrow: Alra()
            @Immutable
            object Wide: Alra()
        }
        /**
         * Lists both Alra sizes in Narrow, Wide order, built once on first access.
         */
        val all by lazy { listOf(Alra.Narrow, Alra.Wide) }
    }

    /**
     * Statuses that differ only in extra text color. Each object overrides the twelve color tokens
     * and reuses the shared lookup from BaseStatus.
     */
    @Immutable
    object Status {
        /**
         * The twelve extra text colors form a chain starting at Transparent, so every availability
         * and touch pair yields Transparent on the base type.
         */
        @Immutable
        open class BaseStatus {
            open val availableFocusedExtraTextColor: Color = Color.Transparent
            open val availableHoveredExtraTextColor: Color = availableFocusedExtraTextColor
            open val availableIdleExtraTextColor: Color = availableHoveredExtraTextColor
            open val availableTouchedExtraTextColor: Color = availableIdleExtraTextColor
            open val lockedFocusedExtraTextColor: Color = availableTouchedExtraTextColor
            open val lockedHoveredExtraTextColor: Color = lockedFocusedExtraTextColor
            open val lockedIdleExtraTextColor: Color = lockedHoveredExtraTextColor
            open val lockedTouchedExtraTextColor: Color = lockedIdleExtraTextColor
            open val upcomingFocusedExtraTextColor: Color = lockedTouchedExtraTextColor
            open val upcomingHoveredExtraTextColor: Color = upcomingFocusedExtraTextColor
            open val upcomingIdleExtraTextColor: Color = upcomingHoveredExtraTextColor
            open val upcomingTouchedExtraTextColor: Color = upcomingIdleExtraTextColor
            
            /**
             * Resolves the extra text color for a pair. Because it reads the getters, calling it
             * on Default, Paid or Subscription returns that object's overrides.
             */
            val extraTextColorByState: (AvailabilityState, TouchState) -> Color = { state, touchState -> 
                when {
                    state == AvailabilityState.Available && touchState == TouchState.Focused -> availableFocusedExtraTextColor
                    state == AvailabilityState.Available && touchState == TouchState.Hovered -> availableHoveredExtraTextColor
                    state == AvailabilityState.Available && touchState == TouchState.Idle -> availableIdleExtraTextColor
                    state == AvailabilityState.Available && touchState == TouchState.Touched -> availableTouchedExtraTextColor
                    state == AvailabilityState.Locked && touchState == TouchState.Focused -> lockedFocusedExtraTextColor
                    state == AvailabilityState.Locked && touchState == TouchState.Hovered -> lockedHoveredExtraTextColor
                    state == AvailabilityState.Locked && touchState == TouchState.Idle -> lockedIdleExtraTextColor
                    state == AvailabilityState.Locked && touchState == TouchState.Touched -> lockedTouchedExtraTextColor
                    state == AvailabilityState.Upcoming && touchState == TouchState.Focused -> upcomingFocusedExtraTextColor
                    state == AvailabilityState.Upcoming && touchState == TouchState.Hovered -> upcomingHoveredExtraTextColor
                    state == AvailabilityState.Upcoming && touchState == TouchState.Idle -> upcomingIdleExtraTextColor
                    state == AvailabilityState.Upcoming && touchState == TouchState.Touched -> upcomingTouchedExtraTextColor
                    else -> upcomingTouchedExtraTextColor
                }
            }
        
        }
        /**
         * Sets the head of the chain to axum and copies it down the other eleven tokens, so
         * Default returns axum for every pair.
         */
        @Immutable
        object Default: BaseStatus() {
            override val availableFocusedExtraTextColor: Color = DsColor.axum.color
            override val availableHoveredExtraTextColor: Color = availableFocusedExtraTextColor
            override val availableIdleExtraTextColor: Color = availableHoveredExtraTextColor
            override val availableTouchedExtraTextColor: Color = availableIdleExtraTextColor
            override val lockedFocusedExtraTextColor: Color = availableTouchedExtraTextColor
            override val lockedHoveredExtraTextColor: Color = lockedFocusedExtraTextColor
            override val lockedIdleExtraTextColor: Color = lockedHoveredExtraTextColor
            override val lockedTouchedExtraTextColor: Color = lockedIdleExtraTextColor
            override val upcomingFocusedExtraTextColor: Color = lockedTouchedExtraTextColor
            override val upcomingHoveredExtraTextColor: Color = upcomingFocusedExtraTextColor
            override val upcomingIdleExtraTextColor: Color = upcomingHoveredExtraTextColor
            override val upcomingTouchedExtraTextColor: Color = upcomingIdleExtraTextColor
        }
        /**
         * Paid repeats the same chain with alexandria, giving one color for every pair.
         */
        @Immutable
        object Paid: BaseStatus() {
            override val availableFocusedExtraTextColor: Color = DsColor.alexandria.color
            override val availableHoveredExtraTextColor: Color = availableFocusedExtraTextColor
            override val availableIdleExtraTextColor: Color = availableHoveredExtraTextColor
            override val availableTouchedExtraTextColor: Color = availableIdleExtraTextColor
            override val lockedFocusedExtraTextColor: Color = availableTouchedExtraTextColor
            override val lockedHoveredExtraTextColor: Color = lockedFocusedExtraTextColor
            override val lockedIdleExtraTextColor: Color = lockedHoveredExtraTextColor
            override val lockedTouchedExtraTextColor: Color = lockedIdleExtraTextColor
            override val upcomingFocusedExtraTextColor: Color = lockedTouchedExtraTextColor
            override val upcomingHoveredExtraTextColor: Color = upcomingFocusedExtraTextColor
            override val upcomingIdleExtraTextColor: Color = upcomingHoveredExtraTextColor
            override val upcomingTouchedExtraTextColor: Color = upcomingIdleExtraTextColor
        }
        /**
         * Subscription repeats the chain with madrid.
         */
        @Immutable
        object Subscription: BaseStatus() {
            override val availableFocusedExtraTextColor: Color = DsColor.madrid.color
            override val availableHoveredExtraTextColor: Color = availableFocusedExtraTextColor
            override val availableIdleExtraTextColor: Color = availableHoveredExtraTextColor
            override val availableTouchedExtraTextColor: Color = availableIdleExtraTextColor
            override val lockedFocusedExtraTextColor: Color = availableTouchedExtraTextColor
            override val lockedHoveredExtraTextColor: Color = lockedFocusedExtraTextColor
            override val lockedIdleExtraTextColor: Color = lockedHoveredExtraTextColor
            override val lockedTouchedExtraTextColor: Color = lockedIdleExtraTextColor
            override val upcomingFocusedExtraTextColor: Color = lockedTouchedExtraTextColor
            override val upcomingHoveredExtraTextColor: Color = upcomingFocusedExtraTextColor
            override val upcomingIdleExtraTextColor: Color = upcomingHoveredExtraTextColor
            override val upcomingTouchedExtraTextColor: Color = upcomingIdleExtraTextColor
        }
        /**
         * Lists the three statuses in Default, Paid, Subscription order, built on first access.
         */
        val all by lazy { listOf(Default, Paid, Subscription) }
    }
}
