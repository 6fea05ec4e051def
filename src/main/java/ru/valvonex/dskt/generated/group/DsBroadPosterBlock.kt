package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsContextButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsBroadPosterBlock {
    /**
     * The properties are final vals, so a subclass cannot override them. It inherits exactly the
     * values set in this init block.
     */
    @Immutable
    open class Narrow {
        /**
         * Each *ByState lambda maps a state to one of the per-state values below. Callers should
         * query the lambda rather than pick a field by name.
         */
        val contextButtonStyleDataByState: (AvailabilityState) -> DsContextButton.Style.Aran
        val contextButtonStyleKeyByState: (AvailabilityState) -> String
        val auxCaptionTextColorByState: (AvailabilityState, TouchState) -> Color
        val auxInfoTextColorByState: (AvailabilityState, TouchState) -> Color
        val extraTextColorByState: (AvailabilityState, TouchState) -> Color
        val detailsTextColorByState: (AvailabilityState, TouchState) -> Color
        val textSectionOpacityByState: (AvailabilityState) -> Float
        /**
         * Whole-block scale, distinct from posterScaleRatioByState, which scales only the poster.
         */
        val scaleRatioByState: (state: TouchState) -> Float
        val posterScaleRatioByState: (state: TouchState) -> Float
        /**
         * A fraction of the poster height by name. Every state currently returns 0.
         */
        val posterShiftYPercentageByState: (state: TouchState) -> Float
        val outlineColorByState: (state: TouchState) -> androidx.compose.ui.graphics.Color
        val iconOpacityByState: (state: TouchState) -> Float
        val transitionDurationByState: (state: TouchState) -> Int
        val contextButtonOpacityByState: (AvailabilityState) -> Float

        val titleTypo: DsTypo
        val auxCaptionOffsetTop: Dp
        val auxCaptionTypo: DsTypo
        val footerLineCountMax: Int
        val footerTypo: DsTypo
        val auxInfoLineCountMax: Int
        val auxInfoOffsetTop: Dp
        val auxInfoTypo: DsTypo
        val detailsLineCountMax: Int
        val detailsTypo: DsTypo
        val availableTextSectionOpacity: Float
        val lockedTextSectionOpacity: Float
        val upcomingTextSectionOpacity: Float

        val extraLineCountMax: Int
        val extraOffsetTop: Dp
        val extraTypo: DsTypo

        val availableIdleAuxCaptionTextColor: Color
        val availableIdleAuxInfoTextColor: Color
        val availableIdleExtraTextColor: Color
        val availableIdleDetailsTextColor: Color
        val availableFocusedAuxCaptionTextColor: Color
        val availableFocusedAuxInfoTextColor: Color
        val availableFocusedDetailsTextColor: Color
        val availableFocusedExtraTextColor: Color
        val availableHoveredAuxCaptionTextColor: Color
        val availableHoveredAuxInfoTextColor: Color
        val availableHoveredDetailsTextColor: Color
        val availableHoveredExtraTextColor: Color
        val availableTouchedAuxCaptionTextColor: Color
        val availableTouchedAuxInfoTextColor: Color
        val availableTouchedDetailsTextColor: Color
        val availableTouchedExtraTextColor: Color

        val lockedIdleAuxCaptionTextColor: Color
        val lockedIdleAuxInfoTextColor: Color
        val lockedIdleExtraTextColor: Color
        val lockedIdleDetailsTextColor: Color
        val lockedFocusedAuxCaptionTextColor: Color
        val lockedFocusedAuxInfoTextColor: Color
        val lockedFocusedDetailsTextColor: Color
        val lockedFocusedExtraTextColor: Color
        val lockedHoveredAuxCaptionTextColor: Color
        val lockedHoveredAuxInfoTextColor: Color
        val lockedHoveredDetailsTextColor: Color
        val lockedHoveredExtraTextColor: Color
        val lockedTouchedAuxCaptionTextColor: Color
        val lockedTouchedAuxInfoTextColor: Color
        val lockedTouchedDetailsTextColor: Color
        val lockedTouchedExtraTextColor: Color

        val upcomingIdleAuxCaptionTextColor: Color
        val upcomingIdleAuxInfoTextColor: Color
        val upcomingIdleExtraTextColor: Color
        val upcomingIdleDetailsTextColor: Color
        val upcomingFocusedAuxCaptionTextColor: Color
        val upcomingFocusedAuxInfoTextColor: Color
        val upcomingFocusedDetailsTextColor: Color
        val upcomingFocusedExtraTextColor: Color
        val upcomingHoveredAuxCaptionTextColor: Color
        val upcomingHoveredAuxInfoTextColor: Color
        val upcomingHoveredDetailsTextColor: Color
        val upcomingHoveredExtraTextColor: Color
        val upcomingTouchedAuxCaptionTextColor: Color
        val upcomingTouchedAuxInfoTextColor: Color
        val upcomingTouchedDetailsTextColor: Color
        val upcomingTouchedExtraTextColor: Color

        val idleOutlineColor: androidx.compose.ui.graphics.Color
        val idleScaleRatio: Float
        val idlePosterScaleRatio: Float
        val focusedOutlineColor: androidx.compose.ui.graphics.Color
        val focusedScaleRatio: Float
        val focusedPosterScaleRatio: Float
        val hoveredOutlineColor: androidx.compose.ui.graphics.Color
        val hoveredScaleRatio: Float
        val hoveredPosterScaleRatio: Float
        val touchedOutlineColor: androidx.compose.ui.graphics.Color
        val touchedScaleRatio: Float
        val touchedPosterScaleRatio: Float

        val idleIconOpacity: Float
        val focusedIconOpacity: Float
        val hoveredIconOpacity: Float
        val touchedIconOpacity: Float

        val idleTransitionDuration: Int
        val focusedTransitionDuration: Int
        val hoveredTransitionDuration: Int
        val touchedTransitionDuration: Int

        val availableContextButtonOpacity: Float
        val lockedContextButtonOpacity: Float
        val upcomingContextButtonOpacity: Float

        val outlineRounding: Dp
        val outlineThickness: Dp
        val outlineOffset: Dp

        val availableContextButtonStyleKey: String
        val lockedContextButtonStyleKey: String
        val upcomingContextButtonStyleKey: String

        val availableContextButtonStyleData: DsContextButton.Style.Aran
        val lockedContextButtonStyleData: DsContextButton.Style.Aran
        val upcomingContextButtonStyleData: DsContextButton.Style.Aran

        /**
         * The assignment order matters: several vals copy one assigned earlier, and Kotlin rejects
         * reading a val before it is set. Moving a source line below its copy fails to compile.
         * Every lookup lambda is assigned only after all the values it reads.
         */
        init {
            auxCaptionOffsetTop = Dp(4.0f)
            auxCaptionTypo = DsTypo.kleodora
            // Aux info, details, extra and footer are each capped at one line.
            auxInfoLineCountMax = 1
            // Aliases the caption offset, so caption and aux info both sit 4dp below the element
            // above. Changing auxCaptionOffsetTop moves both.
            auxInfoOffsetTop = auxCaptionOffsetTop
            // Start of a typography chain: auxCaptionTypo feeds auxInfoTypo, then detailsTypo,
            // extraTypo and footerTypo. All five resolve to DsTypo.kleodora, and a change at the
            // head carries down the chain.
            auxInfoTypo = auxCaptionTypo
            availableContextButtonOpacity = 1.0f
            availableContextButtonStyleData = DsContextButton.Style.Aran
            availableContextButtonStyleKey = "aran"
            // Read once and reused for all 48 text colours. Every availability and touch
            // combination currently resolves to the same colour, so the colour lookups below
            // return one value whatever the state.
            val axum = DsColor.axum
            availableFocusedAuxCaptionTextColor = axum.color
            availableFocusedAuxInfoTextColor = axum.color
            availableFocusedDetailsTextColor = axum.color
            availableFocusedExtraTextColor = axum.color
            availableHoveredAuxCaptionTextColor = axum.color
            availableHoveredAuxInfoTextColor = axum.color
            availableHoveredDetailsTextColor = axum.color
            availableHoveredExtraTextColor = axum.color
            availableIdleAuxCaptionTextColor = axum.color
            availableIdleAuxInfoTextColor = axum.color
            availableIdleDetailsTextColor = axum.color
            availableIdleExtraTextColor = axum.color
            // Read but not stored
            axum.color
            axum.color
            axum.color
            axum.color
            availableTextSectionOpacity = 1.0f
            availableTouchedAuxCaptionTextColor = axum.color
            availableTouchedAuxInfoTextColor = axum.color
            availableTouchedDetailsTextColor = axum.color
            availableTouchedExtraTextColor = axum.color
            detailsLineCountMax = 1
            detailsTypo = auxInfoTypo
            extraLineCountMax = 1
            // Extra text sits 2dp below the element above, half the 4dp used for the caption and
            // aux info.
            extraOffsetTop = Dp(2.0f)
            extraTypo = detailsTypo
            focusedIconOpacity = 0.72f
            focusedOutlineColor = Color.Transparent
            focusedPosterScaleRatio = 1.0f
            // Focus and hover both enlarge by 4%. Touch (233) shrinks by 4%, and idle stays at
            // 1.0.
            focusedScaleRatio = 1.04f
            focusedTransitionDuration = 200
            footerLineCountMax = 1
            footerTypo = extraTypo
            hoveredIconOpacity = 0.72f
            // Start of an outline colour chain: focused is Color.Transparent, and hovered, idle
            // and touched each copy the one before. All four states share one transparent outline.
            hoveredOutlineColor = focusedOutlineColor
            hoveredPosterScaleRatio = 1.0f
            hoveredScaleRatio = 1.04f
            hoveredTransitionDuration = 200
            // Read but not stored
            SoleaColors.bypass
            // Idle icons are at 0.88. Focused, hovered and touched icons are lower, at 0.72.
            idleIconOpacity = 0.88f
            idleOutlineColor = hoveredOutlineColor
            idlePosterScaleRatio = 1.0f
            idleScaleRatio = 1.0f
            idleTransitionDuration = 400
            // Locked and upcoming share 0.32 for both the context button and the text section.
            // Keep these values paired, or the button and text will dim by different amounts.
            lockedContextButtonOpacity = 0.32f
            // Locked copies the available style, and upcoming (236) copies locked, so all three
            // availability states use DsContextButton.Style.Aran. The matching keys are all the
            // literal "aran".
            lockedContextButtonStyleData = availableContextButtonStyleData
            lockedContextButtonStyleKey = "aran"
            lockedFocusedAuxCaptionTextColor = axum.color
            lockedFocusedAuxInfoTextColor = axum.color
            lockedFocusedDetailsTextColor = axum.color
            lockedFocusedExtraTextColor = axum.color
            lockedHoveredAuxCaptionTextColor = axum.color
            lockedHoveredAuxInfoTextColor = axum.color
            lockedHoveredDetailsTextColor = axum.color
            lockedHoveredExtraTextColor = axum.color
            lockedIdleAuxCaptionTextColor = axum.color
            lockedIdleAuxInfoTextColor = axum.color
            lockedIdleDetailsTextColor = axum.color
            lockedIdleExtraTextColor = axum.color
            // Read but not stored
            axum.color
            axum.color
            axum.color
            axum.color
            lockedTextSectionOpacity = 0.32f
            lockedTouchedAuxCaptionTextColor = axum.color
            lockedTouchedAuxInfoTextColor = axum.color
            lockedTouchedDetailsTextColor = axum.color
            lockedTouchedExtraTextColor = axum.color
            outlineOffset = Dp(0.0f)
            outlineRounding = Dp(18.0f)
            // Thickness copies the 0dp offset. Together with the transparent colour, no outline is
            // visible in any touch state, even though outlineRounding is 18dp.
            outlineThickness = outlineOffset
            // Read but not stored
            DsSimpleControlButton.Size.Pyro
            DsSimpleControlButton.Style.Mox
            titleTypo = DsTypo.amphiris
            touchedIconOpacity = 0.72f
            touchedOutlineColor = idleOutlineColor
            touchedPosterScaleRatio = 1.0f
            touchedScaleRatio = 0.96f
            touchedTransitionDuration = 200
            upcomingContextButtonOpacity = 0.32f
            upcomingContextButtonStyleData = lockedContextButtonStyleData
            upcomingContextButtonStyleKey = "aran"
            upcomingFocusedAuxCaptionTextColor = axum.color
            upcomingFocusedAuxInfoTextColor = axum.color
            upcomingFocusedDetailsTextColor = axum.color
            upcomingFocusedExtraTextColor = axum.color
            upcomingHoveredAuxCaptionTextColor = axum.color
            upcomingHoveredAuxInfoTextColor = axum.color
            upcomingHoveredDetailsTextColor = axum.color
            upcomingHoveredExtraTextColor = axum.color
            upcomingIdleAuxCaptionTextColor = axum.color
            upcomingIdleAuxInfoTextColor = axum.color
            upcomingIdleDetailsTextColor = axum.color
            upcomingIdleExtraTextColor = axum.color
            // Read but not stored
            axum.color
            axum.color
            axum.color
            axum.color
            upcomingTextSectionOpacity = 0.32f
            upcomingTouchedAuxCaptionTextColor = axum.color
            upcomingTouchedAuxInfoTextColor = axum.color
            upcomingTouchedDetailsTextColor = axum.color
            upcomingTouchedExtraTextColor = axum.color
            // Each touch-state lambda reads the property when it is called, not when it is
            // created. Any state not named falls back to the Touched value, giving 0.72 here.
            iconOpacityByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Idle -> idleIconOpacity
                    TouchState.Touched -> touchedIconOpacity
                    else -> touchedIconOpacity
                }
            }
            // Checks the 12 availability and touch pairs in order. Any pair not listed, including
            // a value outside these names, falls back to the upcoming/touched colour rather than
            // throwing.
            auxCaptionTextColorByState = { it: AvailabilityState, touchState ->
                if (AvailabilityState.Available == it && TouchState.Focused == touchState)
                    availableFocusedAuxCaptionTextColor
                else if (AvailabilityState.Available == it && TouchState.Hovered == touchState)
                    availableHoveredAuxCaptionTextColor
                else if (AvailabilityState.Available == it && TouchState.Idle == touchState)
                    availableIdleAuxCaptionTextColor
                else if (AvailabilityState.Available == it && TouchState.Touched == touchState)
                    availableTouchedAuxCaptionTextColor
                else if (AvailabilityState.Locked == it && TouchState.Focused == touchState)
                    lockedFocusedAuxCaptionTextColor
                else if (AvailabilityState.Locked == it && TouchState.Hovered == touchState)
                    lockedHoveredAuxCaptionTextColor
                else if (AvailabilityState.Locked == it && TouchState.Idle == touchState)
                    lockedIdleAuxCaptionTextColor
                else if (AvailabilityState.Locked == it && TouchState.Touched == touchState)
                    lockedTouchedAuxCaptionTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Focused == touchState)
                    upcomingFocusedAuxCaptionTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Hovered == touchState)
                    upcomingHoveredAuxCaptionTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Idle == touchState)
                    upcomingIdleAuxCaptionTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Touched == touchState)
                    upcomingTouchedAuxCaptionTextColor
                else upcomingTouchedAuxCaptionTextColor
            }
            // An availability value not named here falls back to the Upcoming entry. The same rule
            // applies to every availability lambda below.
            contextButtonStyleDataByState = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonStyleData
                    AvailabilityState.Locked -> lockedContextButtonStyleData
                    AvailabilityState.Upcoming -> upcomingContextButtonStyleData
                    else -> upcomingContextButtonStyleData
                }
            }
            // Available text is fully opaque. Locked and upcoming text is drawn at 0.32, so it
            // appears at about a third of its full contrast.
            textSectionOpacityByState = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableTextSectionOpacity
                    AvailabilityState.Locked -> lockedTextSectionOpacity
                    AvailabilityState.Upcoming -> upcomingTextSectionOpacity
                    else -> upcomingTextSectionOpacity
                }
            }
            // Same 12-pair lookup as the caption colours, with the same fallback to the
            // upcoming/touched value.
            extraTextColorByState = { it: AvailabilityState, touchState ->
                if (AvailabilityState.Available == it && TouchState.Focused == touchState)
                    availableFocusedExtraTextColor
                else if (AvailabilityState.Available == it && TouchState.Hovered == touchState)
                    availableHoveredExtraTextColor
                else if (AvailabilityState.Available == it && TouchState.Idle == touchState)
                    availableIdleExtraTextColor
                else if (AvailabilityState.Available == it && TouchState.Touched == touchState)
                    availableTouchedExtraTextColor
                else if (AvailabilityState.Locked == it && TouchState.Focused == touchState)
                    lockedFocusedExtraTextColor
                else if (AvailabilityState.Locked == it && TouchState.Hovered == touchState)
                    lockedHoveredExtraTextColor
                else if (AvailabilityState.Locked == it && TouchState.Idle == touchState)
                    lockedIdleExtraTextColor
                else if (AvailabilityState.Locked == it && TouchState.Touched == touchState)
                    lockedTouchedExtraTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Focused == touchState)
                    upcomingFocusedExtraTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Hovered == touchState)
                    upcomingHoveredExtraTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Idle == touchState)
                    upcomingIdleExtraTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Touched == touchState)
                    upcomingTouchedExtraTextColor
                else upcomingTouchedExtraTextColor
            }
            // Same 12-pair lookup, with the same fallback to upcomingTouchedDetailsTextColor.
            detailsTextColorByState = { it: AvailabilityState, touchState ->
                if (AvailabilityState.Available == it && TouchState.Focused == touchState)
                    availableFocusedDetailsTextColor
                else if (AvailabilityState.Available == it && TouchState.Hovered == touchState)
                    availableHoveredDetailsTextColor
                else if (AvailabilityState.Available == it && TouchState.Idle == touchState)
                    availableIdleDetailsTextColor
                else if (AvailabilityState.Available == it && TouchState.Touched == touchState)
                    availableTouchedDetailsTextColor
                else if (AvailabilityState.Locked == it && TouchState.Focused == touchState)
                    lockedFocusedDetailsTextColor
                else if (AvailabilityState.Locked == it && TouchState.Hovered == touchState)
                    lockedHoveredDetailsTextColor
                else if (AvailabilityState.Locked == it && TouchState.Idle == touchState)
                    lockedIdleDetailsTextColor
                else if (AvailabilityState.Locked == it && TouchState.Touched == touchState)
                    lockedTouchedDetailsTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Focused == touchState)
                    upcomingFocusedDetailsTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Hovered == touchState)
                    upcomingHoveredDetailsTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Idle == touchState)
                    upcomingIdleDetailsTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Touched == touchState)
                    upcomingTouchedDetailsTextColor
                else upcomingTouchedDetailsTextColor
            }
            // Every poster ratio is 1.0, so the poster keeps its size while the block around it
            // scales.
            posterScaleRatioByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedPosterScaleRatio
                    TouchState.Hovered -> hoveredPosterScaleRatio
                    TouchState.Idle -> idlePosterScaleRatio
                    TouchState.Touched -> touchedPosterScaleRatio
                    else -> touchedPosterScaleRatio
                }
            }
            // Matches the text section opacities: 1.0 when available and 0.32 otherwise, so the
            // button dims together with the text.
            contextButtonOpacityByState = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonOpacity
                    AvailabilityState.Locked -> lockedContextButtonOpacity
                    AvailabilityState.Upcoming -> upcomingContextButtonOpacity
                    else -> upcomingContextButtonOpacity
                }
            }
            // Scales the whole block by touch state. For a 200dp wide block, focus and hover give
            // 208dp (×1.04), idle keeps 200dp, and touch shrinks it to 192dp (×0.96).
            scaleRatioByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                    TouchState.Idle -> idleScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                    else -> touchedScaleRatio
                }
            }
            // Returns 0 for every state, so the poster never shifts vertically. The values are
            // inline literals and have no backing property.
            posterShiftYPercentageByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> 0.0f
                    TouchState.Hovered -> 0.0f
                    TouchState.Idle -> 0.0f
                    TouchState.Touched -> 0.0f
                    else -> 0.0f
                }
            }
            // All four branches return the same transparent colour because of the alias chain
            // above.
            outlineColorByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedOutlineColor
                    TouchState.Hovered -> hoveredOutlineColor
                    TouchState.Idle -> idleOutlineColor
                    TouchState.Touched -> touchedOutlineColor
                    else -> touchedOutlineColor
                }
            }
            // Idle uses 400 and every active state uses 200, so leaving a state takes twice as
            // long as entering one.
            transitionDurationByState = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    TouchState.Idle -> idleTransitionDuration
                    TouchState.Touched -> touchedTransitionDuration
                    else -> touchedTransitionDuration
                }
            }
            // All branches currently yield "aran". Keep these keys in step with the style data
            // chosen by contextButtonStyleDataByState.
            contextButtonStyleKeyByState = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonStyleKey
                    AvailabilityState.Locked -> lockedContextButtonStyleKey
                    AvailabilityState.Upcoming -> upcomingContextButtonStyleKey
                    else -> upcomingContextButtonStyleKey
                }
            }
            // Same 12-pair lookup, with the same fallback to upcomingTouchedAuxInfoTextColor.
            auxInfoTextColorByState = { it: AvailabilityState, touchState ->
                if (AvailabilityState.Available == it && TouchState.Focused == touchState)
                    availableFocusedAuxInfoTextColor
                else if (AvailabilityState.Available == it && TouchState.Hovered == touchState)
                    availableHoveredAuxInfoTextColor
                else if (AvailabilityState.Available == it && TouchState.Idle == touchState)
                    availableIdleAuxInfoTextColor
                else if (AvailabilityState.Available == it && TouchState.Touched == touchState)
                    availableTouchedAuxInfoTextColor
                else if (AvailabilityState.Locked == it && TouchState.Focused == touchState)
                    lockedFocusedAuxInfoTextColor
                else if (AvailabilityState.Locked == it && TouchState.Hovered == touchState)
                    lockedHoveredAuxInfoTextColor
                else if (AvailabilityState.Locked == it && TouchState.Idle == touchState)
                    lockedIdleAuxInfoTextColor
                else if (AvailabilityState.Locked == it && TouchState.Touched == touchState)
                    lockedTouchedAuxInfoTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Focused == touchState)
                    upcomingFocusedAuxInfoTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Hovered == touchState)
                    upcomingHoveredAuxInfoTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Idle == touchState)
                    upcomingIdleAuxInfoTextColor
                else if (AvailabilityState.Upcoming == it && TouchState.Touched == touchState)
                    upcomingTouchedAuxInfoTextColor
                else upcomingTouchedAuxInfoTextColor
            }
        }
    }

}
