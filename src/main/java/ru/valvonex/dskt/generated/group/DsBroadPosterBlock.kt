/*
 * Defines the style tokens of a broad poster block: typography, line limits, offsets, text colors,
 * opacities, scale ratios, outline geometry and transition durations, plus footer colors per
 * status, sizes per layout type and container colors per variant. Narrow supplies one token set
 * through getters and through lookups that turn an availability state and a touch state into a
 * value. The Wide object overrides every token value with a stored field, so the lookups it
 * inherits return Wide's values through virtual dispatch. Status, Type and Variant hold singleton
 * objects; each Type family, and the Rigliz, Crigo and Rocrirr variants, pick their Narrow or Wide
 * member in byWidth at 600 dp. No property anywhere here is a var.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import ru.valvonex.dskt.withAlpha
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsContextButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.exodownloader.MapiRequestShapes

@Immutable
object DsBroadPosterBlock {

    /** The narrow and wide token sets; callers pick one by the screen width (600 dp). */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Typed as Narrow but holds the Wide object declared further down, so reads through it
     * dispatch to Wide's stored overrides while the lookups stay Narrow's code;
     * transitionDurationByState(TouchState.Idle) gives 80 through wide and 400 through narrow.
     */
    val wide: Narrow by lazy { Wide }
    /**
     * Base token set. Each value token is a getter evaluated on every read, not a stored field, so
     * a subclass can override one token and every token that reads it follows. footerTypo reads
     * extraTypo, which reads detailsTypo, then auxInfoTypo, then auxCaptionTypo, so all five
     * resolve to DsTypo.kleodora here. The state lookups are getters too and read their tokens
     * only when called, which is what lets Wide's stored values reach them.
     */
    @Immutable
    open class Narrow {
        /**
         * Each read of this property builds a new lambda that captures the receiver, so two reads
         * do not give the same function instance. The lambda maps an availability state to a style
         * object, reading the matching property at call time, and any state outside the three
         * named ones gets the upcoming style.
         */
        open val contextButtonStyleDataByState: (AvailabilityState) -> DsContextButton.Style.Aran get() = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonStyleData
                    AvailabilityState.Locked -> lockedContextButtonStyleData
                    AvailabilityState.Upcoming -> upcomingContextButtonStyleData
                    else -> upcomingContextButtonStyleData
                }
            }
        /**
         * String counterpart of the style lookup, with the same three branches and the same
         * upcoming fallback. The two lookups are read separately, so nothing links a key to its
         * style object; in both token sets every key is "aran".
         */
        open val contextButtonStyleKeyByState: (AvailabilityState) -> String get() = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonStyleKey
                    AvailabilityState.Locked -> lockedContextButtonStyleKey
                    AvailabilityState.Upcoming -> upcomingContextButtonStyleKey
                    else -> upcomingContextButtonStyleKey
                }
            }
        /**
         * Twelve-way lookup over availability and touch state. Availability is tested in the order
         * Available, Locked, Upcoming and touch in the order Focused, Hovered, Idle, Touched; the
         * first matching pair wins, and an unmatched pair gets the upcoming touched color. Through
         * narrow all twelve colors are DsColor.axum, so (Locked, Hovered) and (Available, Idle)
         * give the same color, and through wide all twelve are DsColor.tbilisi.
         */
        open val auxCaptionTextColorByState: (AvailabilityState, TouchState) -> Color get() = { it: AvailabilityState, touchState ->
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
        /**
         * Same pair order and fallback as the caption lookup, over the AuxInfo colors. Each
         * property is read by exactly one branch, and the upcoming touched one also by the
         * fallback, so overriding lockedIdleAuxInfoTextColor changes only the (Locked, Idle)
         * result.
         */
        open val auxInfoTextColorByState: (AvailabilityState, TouchState) -> Color get() = { it: AvailabilityState, touchState ->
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
        /**
         * Extra text color per state pair. A pair without a branch of its own does not fail: it
         * drops into the final else and yields upcomingTouchedExtraTextColor, so a state value
         * that needs a distinct color needs a branch here.
         */
        open val extraTextColorByState: (AvailabilityState, TouchState) -> Color get() = { it: AvailabilityState, touchState ->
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
        /**
         * Details text color per state pair, built like the three lookups above. Both the lambda
         * and the chosen color are obtained again on every call, so nothing is cached from one
         * call to the next.
         */
        open val detailsTextColorByState: (AvailabilityState, TouchState) -> Color get() = { it: AvailabilityState, touchState ->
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
        /**
         * Availability alone decides the text section's opacity; touch state is not consulted.
         * Narrow yields 1.0 for Available and 0.32 for Locked and Upcoming, Wide yields 1.0, 0.5
         * and 1.0, and any other state takes the upcoming value.
         */
        open val textSectionOpacityByState: (AvailabilityState) -> Float get() = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableTextSectionOpacity
                    AvailabilityState.Locked -> lockedTextSectionOpacity
                    AvailabilityState.Upcoming -> upcomingTextSectionOpacity
                    else -> upcomingTextSectionOpacity
                }
            }
        /**
         * Scale of the whole item as a ratio to its normal size. Focused and Hovered give 1.04 and
         * Touched 0.96 in both sets, so a 150 dp wide item measures 156 dp when focused and 144 dp
         * when touched, while Idle stays at 1.0. An unlisted touch state takes the touched ratio.
         */
        open val scaleRatioByState: (state: TouchState) -> Float get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                    TouchState.Idle -> idleScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                    else -> touchedScaleRatio
                }
            }
        /**
         * Separate scale for the poster alone. All four poster ratios are 1.0 in both sets, so
         * this lookup returns 1.0 for every state as declared, and only an override of one of
         * those four properties would change it.
         */
        open val posterScaleRatioByState: (state: TouchState) -> Float get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedPosterScaleRatio
                    TouchState.Hovered -> hoveredPosterScaleRatio
                    TouchState.Idle -> idlePosterScaleRatio
                    TouchState.Touched -> touchedPosterScaleRatio
                    else -> touchedPosterScaleRatio
                }
            }
        /**
         * Every branch returns a literal 0.0f and no token property is read, so unlike the other
         * lookups this one cannot be changed by overriding a single value; a non-zero shift needs
         * the whole property overridden.
         */
        open val posterShiftYPercentageByState: (state: TouchState) -> Float get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> 0.0f
                    TouchState.Hovered -> 0.0f
                    TouchState.Idle -> 0.0f
                    TouchState.Touched -> 0.0f
                    else -> 0.0f
                }
            }
        /**
         * Outline color per touch state, with the touched color as fallback. Through narrow every
         * branch ends at Color.Transparent, and through wide every branch gives DsColor.elba,
         * because Wide sets each of the four colors directly.
         */
        open val outlineColorByState: (state: TouchState) -> androidx.compose.ui.graphics.Color get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedOutlineColor
                    TouchState.Hovered -> hoveredOutlineColor
                    TouchState.Idle -> idleOutlineColor
                    TouchState.Touched -> touchedOutlineColor
                    else -> touchedOutlineColor
                }
            }
        /**
         * Icon opacity per touch state: Narrow gives 0.88 at rest and 0.72 when focused, hovered
         * or touched, so the icon is less opaque during interaction; Wide gives 1.0 for all four.
         */
        open val iconOpacityByState: (state: TouchState) -> Float get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Idle -> idleIconOpacity
                    TouchState.Touched -> touchedIconOpacity
                    else -> touchedIconOpacity
                }
            }
        /**
         * Integer duration per touch state: Narrow uses 400 for Idle and 200 for the other three,
         * while Wide uses 80 for Idle and Touched and 120 for Focused and Hovered. The numbers are
         * handed on as they are; nothing here converts units.
         */
        open val transitionDurationByState: (state: TouchState) -> Int get() = { it: TouchState ->
                when (it) {
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    TouchState.Idle -> idleTransitionDuration
                    TouchState.Touched -> touchedTransitionDuration
                    else -> touchedTransitionDuration
                }
            }
        /**
         * Context button opacity per availability: 1.0, 0.32 and 0.32 for Available, Locked and
         * Upcoming through narrow, and 1.0 for all three through wide.
         */
        open val contextButtonOpacityByState: (AvailabilityState) -> Float get() = { it: AvailabilityState ->
                when (it) {
                    AvailabilityState.Available -> availableContextButtonOpacity
                    AvailabilityState.Locked -> lockedContextButtonOpacity
                    AvailabilityState.Upcoming -> upcomingContextButtonOpacity
                    else -> upcomingContextButtonOpacity
                }
            }

        /**
         * Typography and line limits for the text parts. Title, aux caption, footer, aux info,
         * details and extra each get a typo here, and each except the title a maximum line count;
         * the title's limit is titleLineCountMax on the Type objects.
         */
        open val titleTypo: DsTypo get() = DsTypo.amphiris
        /**
         * Top offset of the aux caption. auxInfoOffsetTop reads this getter, so both are 4 dp in
         * Narrow and move together, while Wide stores them separately as 8 dp and 0 dp.
         */
        open val auxCaptionOffsetTop: Dp get() = Dp(4.0f)
        open val auxCaptionTypo: DsTypo get() = DsTypo.kleodora
        /**
         * Narrow allows one line each for footer, aux info, details and extra, and two for the aux
         * caption.
         */
        open val footerLineCountMax: Int get() = 1
        /**
         * Reads extraTypo on every access instead of copying it, so the footer follows whatever
         * extraTypo resolves to in the runtime class. In Wide both are stored, and both name
         * DsTypo.plainTagRegular10Wide100.
         */
        open val footerTypo: DsTypo get() = extraTypo
        open val auxInfoLineCountMax: Int get() = 1
        open val auxInfoOffsetTop: Dp get() = auxCaptionOffsetTop
        open val auxInfoTypo: DsTypo get() = auxCaptionTypo
        open val detailsLineCountMax: Int get() = 1
        /**
         * Details share the aux info typo in Narrow; Wide cuts this link by storing its own
         * detailsTypo.
         */
        open val detailsTypo: DsTypo get() = auxInfoTypo
        /**
         * Per-availability opacities read by textSectionOpacityByState; as fractions of full
         * opacity, 0.32 leaves about a third.
         */
        open val availableTextSectionOpacity: Float get() = 1.0f
        open val lockedTextSectionOpacity: Float get() = 0.32f
        /**
         * Upcoming matches Locked in this set, whereas Wide gives the two different values.
         */
        open val upcomingTextSectionOpacity: Float get() = 0.32f

        open val extraLineCountMax: Int get() = 1
        /**
         * Gap above the extra line: 2 dp here, 4 dp in Wide.
         */
        open val extraOffsetTop: Dp get() = Dp(2.0f)
        open val extraTypo: DsTypo get() = detailsTypo

        /**
         * Text colors for the 48 combinations of text kind (aux caption, aux info, extra,
         * details), availability and touch state. In Narrow each getter reads DsColor.axum.color
         * when it is accessed rather than storing it. Wide stores DsColor.tbilisi.color in all 48
         * when the object is initialized.
         */
        open val availableIdleAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val availableIdleAuxInfoTextColor: Color get() = DsColor.axum.color
        open val availableIdleExtraTextColor: Color get() = DsColor.axum.color
        open val availableIdleDetailsTextColor: Color get() = DsColor.axum.color
        open val availableFocusedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val availableFocusedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val availableFocusedDetailsTextColor: Color get() = DsColor.axum.color
        open val availableFocusedExtraTextColor: Color get() = DsColor.axum.color
        open val availableHoveredAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val availableHoveredAuxInfoTextColor: Color get() = DsColor.axum.color
        open val availableHoveredDetailsTextColor: Color get() = DsColor.axum.color
        open val availableHoveredExtraTextColor: Color get() = DsColor.axum.color
        open val availableTouchedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val availableTouchedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val availableTouchedDetailsTextColor: Color get() = DsColor.axum.color
        open val availableTouchedExtraTextColor: Color get() = DsColor.axum.color

        /**
         * Locked colors equal the available ones in this set, so Narrow marks the locked state
         * through the 0.32 opacities rather than through text color.
         */
        open val lockedIdleAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val lockedIdleAuxInfoTextColor: Color get() = DsColor.axum.color
        open val lockedIdleExtraTextColor: Color get() = DsColor.axum.color
        open val lockedIdleDetailsTextColor: Color get() = DsColor.axum.color
        open val lockedFocusedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val lockedFocusedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val lockedFocusedDetailsTextColor: Color get() = DsColor.axum.color
        open val lockedFocusedExtraTextColor: Color get() = DsColor.axum.color
        open val lockedHoveredAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val lockedHoveredAuxInfoTextColor: Color get() = DsColor.axum.color
        open val lockedHoveredDetailsTextColor: Color get() = DsColor.axum.color
        open val lockedHoveredExtraTextColor: Color get() = DsColor.axum.color
        open val lockedTouchedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val lockedTouchedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val lockedTouchedDetailsTextColor: Color get() = DsColor.axum.color
        open val lockedTouchedExtraTextColor: Color get() = DsColor.axum.color

        /**
         * Upcoming colors are axum too. The upcoming touched entries at the end of this block also
         * serve as the fallback for any pair the four text-color lookups do not match.
         */
        open val upcomingIdleAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val upcomingIdleAuxInfoTextColor: Color get() = DsColor.axum.color
        open val upcomingIdleExtraTextColor: Color get() = DsColor.axum.color
        open val upcomingIdleDetailsTextColor: Color get() = DsColor.axum.color
        open val upcomingFocusedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val upcomingFocusedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val upcomingFocusedDetailsTextColor: Color get() = DsColor.axum.color
        open val upcomingFocusedExtraTextColor: Color get() = DsColor.axum.color
        open val upcomingHoveredAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val upcomingHoveredAuxInfoTextColor: Color get() = DsColor.axum.color
        open val upcomingHoveredDetailsTextColor: Color get() = DsColor.axum.color
        open val upcomingHoveredExtraTextColor: Color get() = DsColor.axum.color
        open val upcomingTouchedAuxCaptionTextColor: Color get() = DsColor.axum.color
        open val upcomingTouchedAuxInfoTextColor: Color get() = DsColor.axum.color
        open val upcomingTouchedDetailsTextColor: Color get() = DsColor.axum.color
        open val upcomingTouchedExtraTextColor: Color get() = DsColor.axum.color

        /**
         * Outline colors refer to one another: idle reads hovered, hovered reads focused, touched
         * reads idle, and only focused holds a value, Color.Transparent. The chain has no cycle,
         * so the longest read, touched, ends after three hops, and overriding focusedOutlineColor
         * alone would recolor all four states.
         */
        open val idleOutlineColor: androidx.compose.ui.graphics.Color get() = hoveredOutlineColor
        /**
         * Item scale at rest. The hover and focus ratios below enlarge the item by 4 percent, and
         * the touched ratio shrinks it by 4 percent.
         */
        open val idleScaleRatio: Float get() = 1.0f
        open val idlePosterScaleRatio: Float get() = 1.0f
        open val focusedOutlineColor: androidx.compose.ui.graphics.Color get() = Color.Transparent
        /**
         * Focus and hover share 1.04 in both sets, so scaleRatioByState cannot tell them apart.
         * Their other tokens are equal as well: the same outline color, the same icon opacity and
         * the same duration, in Narrow and in Wide.
         */
        open val focusedScaleRatio: Float get() = 1.04f
        open val focusedPosterScaleRatio: Float get() = 1.0f
        open val hoveredOutlineColor: androidx.compose.ui.graphics.Color get() = focusedOutlineColor
        open val hoveredScaleRatio: Float get() = 1.04f
        open val hoveredPosterScaleRatio: Float get() = 1.0f
        open val touchedOutlineColor: androidx.compose.ui.graphics.Color get() = idleOutlineColor
        open val touchedScaleRatio: Float get() = 0.96f
        /**
         * The poster's own scale stays 1.0 in every state even though the item's scale changes;
         * poster and item ratios are read through separate lookups.
         */
        open val touchedPosterScaleRatio: Float get() = 1.0f

        open val idleIconOpacity: Float get() = 0.88f
        open val focusedIconOpacity: Float get() = 0.72f
        open val hoveredIconOpacity: Float get() = 0.72f
        open val touchedIconOpacity: Float get() = 0.72f

        /**
         * Idle's duration is twice that of any other state here, 400 against 200.
         */
        open val idleTransitionDuration: Int get() = 400
        open val focusedTransitionDuration: Int get() = 200
        open val hoveredTransitionDuration: Int get() = 200
        open val touchedTransitionDuration: Int get() = 200

        open val availableContextButtonOpacity: Float get() = 1.0f
        open val lockedContextButtonOpacity: Float get() = 0.32f
        /**
         * Locked and Upcoming share 0.32 for the context button, the same value as their text
         * section opacity.
         */
        open val upcomingContextButtonOpacity: Float get() = 0.32f

        /**
         * Outline geometry: an 18 dp corner radius. outlineThickness reads outlineOffset, which is
         * 0 dp, so both are 0 dp here; Wide stores all three separately as 16 dp rounding, 2 dp
         * thickness and 8 dp offset.
         */
        open val outlineRounding: Dp get() = Dp(18.0f)
        open val outlineThickness: Dp get() = outlineOffset
        open val outlineOffset: Dp get() = Dp(0.0f)

        open val availableContextButtonStyleKey: String get() = "aran"
        open val lockedContextButtonStyleKey: String get() = "aran"
        open val upcomingContextButtonStyleKey: String get() = "aran"

        /**
         * Only the available style holds a value of its own. Locked reads available and upcoming
         * reads locked, so overriding availableContextButtonStyleData alone would change the style
         * for all three states.
         */
        open val availableContextButtonStyleData: DsContextButton.Style.Aran get() = DsContextButton.Style.Aran
        open val lockedContextButtonStyleData: DsContextButton.Style.Aran get() = availableContextButtonStyleData
        open val upcomingContextButtonStyleData: DsContextButton.Style.Aran get() = lockedContextButtonStyleData

        
    /**
     * The aux caption may take up to 2 lines here; Wide stores 1, while giving aux info and
     * details 2 lines each.
     */
    public open val auxCaptionLineCountMax: Int
      get() = 2
    }

  /**
   * Footer text colors per status. Each of the five status objects sets its twelve color
   * properties to one palette entry, so its footer color depends only on which status is chosen,
   * not on availability or touch state.
   */
  @Immutable
  public object Status {
    /**
     * Typed as a list of Narrow but always empty, and built once on first read. Iterating it
     * yields nothing; statuses are reached by name or through valueOf.
     */
    public val all: List<Narrow> by lazy {
      emptyList()
    }

    /**
     * The status whose lower-case name is value lower-cased ("paid", "Paid"); null for an unknown
     * name.
     */
    public fun valueOf(value: String): BaseStatus? = mapOf(
      "default" to Default,
      "error" to Error,
      "paid" to Paid,
      "subscription" to Subscription,
      "success" to Success,
    )[value.lowercase()]
        /**
         * Base of the status objects: twelve footer colors defaulting to Color.Transparent, plus a
         * lookup lambda stored once per instance by this constructor. The lambda reads the open
         * color properties only when it is invoked, by which time each status object has stored
         * its own overrides.
         */
        @Immutable
        open class BaseStatus {
            // Picks the footer text color for the given availability and touch state;
            // any other combination falls back to the upcoming touched color.
            val footerTextColorByState:
            (AvailabilityState, TouchState) -> Color = { availabilityState, touchState ->
                if (availabilityState == AvailabilityState.Available && touchState == TouchState.Focused) {
                    // Pairs are tested availability first, then touch state; Paid with (Available,
                    // Focused) stops here and returns DsColor.alexandria.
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
                    // Reached for any pair outside the twelve listed. On Default it still yields
                    // DsColor.axum, because all twelve Default colors are equal.
                    upcomingTouchedFooterTextColor
                }
            }

            /**
             * Defaults stored per instance. Each of the five status objects overrides all twelve,
             * so none of them ever returns these transparent values.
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
            /**
             * This color is also the one the lookup falls back to for an unmatched pair, so a
             * status that sets it keeps a non-transparent fallback.
             */
            open val upcomingTouchedFooterTextColor = Color.Transparent
        }

        /**
         * Default status: DsColor.axum for every pair, the same palette entry Narrow uses for its
         * other text colors; valueOf maps "default" here.
         */
        @Immutable
        object Default : BaseStatus() {
            override val availableFocusedFooterTextColor = DsColor.axum.color
            override val availableHoveredFooterTextColor = DsColor.axum.color
            override val availableIdleFooterTextColor = DsColor.axum.color
            /**
             * DsColor.axum.run { color } evaluates to DsColor.axum.color, since run only calls
             * color with axum as the receiver; this form and the one-line form above give the same
             * value.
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
         * Error status: DsColor.hanoi for all twelve pairs. valueOf("ERROR") also lands here
         * because the name is lower-cased before the lookup.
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
         * Paid status: DsColor.alexandria for every pair, so footerTextColorByState(Locked,
         * Touched) on Paid returns alexandria like any other pair.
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
         * Subscription status: DsColor.madrid for every pair. valueOf lower-cases with Kotlin's
         * lowercase(), which uses the invariant root locale, so "SUBSCRIPTION" maps here whatever
         * the device locale is.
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
        /**
         * Success status: DsColor.beirut for every pair, written with explicit Color types and
         * direct .color reads instead of run blocks; each pair still resolves to one palette
         * color, as in the statuses above.
         */
        @Immutable
        object Success : BaseStatus() {
            override val availableFocusedFooterTextColor: Color = DsColor.beirut.color
            override val availableHoveredFooterTextColor: Color = DsColor.beirut.color
            override val availableIdleFooterTextColor: Color = DsColor.beirut.color
            override val availableTouchedFooterTextColor: Color = DsColor.beirut.color

            override val lockedFocusedFooterTextColor: Color = DsColor.beirut.color
            override val lockedHoveredFooterTextColor: Color = DsColor.beirut.color
            override val lockedIdleFooterTextColor: Color = DsColor.beirut.color
            override val lockedTouchedFooterTextColor: Color = DsColor.beirut.color

            override val upcomingFocusedFooterTextColor: Color = DsColor.beirut.color
            override val upcomingHoveredFooterTextColor: Color = DsColor.beirut.color
            override val upcomingIdleFooterTextColor: Color = DsColor.beirut.color
            override val upcomingTouchedFooterTextColor: Color = DsColor.beirut.color
        }
  }

    /**
     * Layout sizes per poster type. Each family is an open class with a Narrow and a Wide object.
     * byWidth on any member returns the family's Narrow object below 600 dp and its Wide object
     * otherwise, so holding either member is enough to switch to the other.
     */
    @Immutable
    object Type {
        /**
         * Root of the families. Its defaults form a chain fixed at construction: posterHeight
         * copies posterWidth, textSectionHeight copies posterHeight, and so on down to
         * detailsOffsetTop. On a plain BaseType all of them are 0 dp, posterType is null and
         * titleLineCountMax is 0.
         */
        @Immutable
        open class BaseType {
            /**
             * Nullable only here; every family object overrides it with a non-null DsPoster type.
             */
            open val posterType: DsPoster.Type.BaseType? = null
            open val posterWidth: Dp = 0.dp
            /**
             * Copied while BaseType's constructor runs, before a subclass's stored fields are set.
             * A family that stores posterWidth therefore needs to store posterHeight as well to
             * get a non-zero height, and every family here overrides both; getter overrides, as in
             * ThumbEven, are computed on read and do not depend on this copy.
             */
            open val posterHeight: Dp = posterWidth

            open val textSectionHeight: Dp = posterHeight
            open val textSectionOffsetLeft: Dp = textSectionHeight

            open val actionButtonHeight: Dp = textSectionOffsetLeft
            open val detailsOffsetTop: Dp = actionButtonHeight
            /**
             * 0 on the base. Every family object sets 1, except the TwoLine families, which set 2.
             */
            open val titleLineCountMax: Int = 0

            // Size variant for the given available width; the base type has none.
            open fun byWidth(by: Dp): BaseType = this
        }

        /**
         * Poster family: taller than wide, 60×92 dp narrow and 88×135 dp wide.
         */
        @Immutable
        open class Poster : BaseType() {
            /**
             * Compares Dp values at 600 dp: 599.5 dp gives Poster.Narrow, and exactly 600 dp gives
             * Poster.Wide. Being final, the rule cannot change per member, and calling it on
             * either member returns a member of this family.
             */
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            /**
             * Stored values set in declaration order. textSectionHeight copies posterHeight after
             * posterHeight is set in this object, so it is 92 dp.
             */
            @Immutable
            object Narrow : Poster() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                /**
                 * 60 by 92 dp gives a height about 1.53 times the width; the wide member's 88 by
                 * 135 dp keeps nearly the same proportion, also about 1.53.
                 */
                override val posterWidth: Dp = 60.dp
                override val posterHeight: Dp = 92.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                /**
                 * A literal equal to posterHeight rather than a reference to it, so changing the
                 * poster height leaves the button height as it is; the two are equal in every
                 * family here.
                 */
                override val actionButtonHeight: Dp = 92.dp
                /**
                 * Every family uses 4 dp here for its narrow member and 8 dp for its wide member.
                 */
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Poster() {
                /**
                 * The wide member also uses DsPoster.Type.Poster.Narrow; only the sizes differ
                 * between the two Poster members.
                 */
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                override val posterWidth: Dp = 88.dp
                override val posterHeight: Dp = 135.dp

                override val textSectionHeight: Dp = posterHeight
                /**
                 * Wide members indent the text section 12 dp and narrow ones 8 dp, except in the
                 * ThumbAlt families, which use 12 dp in both.
                 */
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 135.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * PosterEven differs from Poster only in its wide member, which is smaller: 68×104 dp
         * against Poster's 88×135 dp.
         */
        @Immutable
        open class PosterEven : BaseType() {
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : PosterEven() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                /**
                 * PosterEven.Narrow repeats Poster.Narrow value for value.
                 */
                override val posterWidth: Dp = 60.dp
                override val posterHeight: Dp = 92.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 92.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : PosterEven() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow
                /**
                 * 68 by 104 dp, again about 1.53 times as tall as wide.
                 */
                override val posterWidth: Dp = 68.dp
                override val posterHeight: Dp = 104.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 104.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * Thumb family: wider than tall, 104×59 dp narrow and 152×86 dp wide, with the text
         * section and action button as tall as the poster.
         */
        @Immutable
        open class Thumb : BaseType() {
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Thumb() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                /**
                 * 104 by 59 dp is about 1.76 times as wide as tall; the wide member's 152 by 86 dp
                 * keeps about the same proportion, 1.77.
                 */
                override val posterWidth: Dp = 104.dp
                override val posterHeight: Dp = 59.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 59.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Thumb() {
                /**
                 * Both Thumb members use DsPoster.Type.Thumb.Narrow, as do the other thumb-like
                 * families except ThumbAlt and ThumbAltTwoLine.
                 */
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 152.dp
                override val posterHeight: Dp = 86.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 86.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * Kes carries exactly Thumb's numbers in both members, but it is a separate class, so
         * byWidth on a Kes member returns Kes objects, never Thumb ones.
         */
        @Immutable
        open class Kes : BaseType() {
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Kes() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 104.dp
                override val posterHeight: Dp = 59.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 59.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Kes() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 152.dp
                override val posterHeight: Dp = 86.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 86.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * Tirnu repeats Thumb's and Kes's numbers as well; the three families differ only in
         * object identity, which is what a when over these objects or a search of Type.all
         * distinguishes.
         */
        @Immutable
        open class Tirnu : BaseType() {
            final override fun byWidth(by: Dp): BaseType = if (by < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Tirnu() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 104.dp
                override val posterHeight: Dp = 59.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 8.dp

                override val actionButtonHeight: Dp = 59.dp
                override val detailsOffsetTop: Dp = 4.dp
                override val titleLineCountMax: Int = 1
            }

            @Immutable
            object Wide : Tirnu() {
                override val posterType: DsPoster.Type.BaseType = DsPoster.Type.Thumb.Narrow
                override val posterWidth: Dp = 152.dp
                override val posterHeight: Dp = 86.dp

                override val textSectionHeight: Dp = posterHeight
                override val textSectionOffsetLeft: Dp = 12.dp

                override val actionButtonHeight: Dp = 86.dp
                override val detailsOffsetTop: Dp = 8.dp
                override val titleLineCountMax: Int = 1
            }
        }

        /**
         * Every family member, 22 objects from 11 families, inferred as a list of BaseType and
         * built once on first read. Its order differs from declaration order: ThumbEvenAlt comes
         * before ThumbEven, and Tirnu and Kes come last. A new family is not picked up
         * automatically and has to be added here.
         */
        val all by lazy {
            listOf(
                Poster.Narrow,
                Poster.Wide,

                PosterEven.Narrow,
                PosterEven.Wide,

                Thumb.Narrow,
                Thumb.Wide,

                ThumbEvenAlt.Narrow,
                ThumbEvenAlt.Wide,

                ThumbEven.Narrow,
                ThumbEven.Wide,

                ThumbEvenTwoLine.Narrow,
                ThumbEvenTwoLine.Wide,

                ThumbTwoLine.Narrow,
                ThumbTwoLine.Wide,

                ThumbAlt.Narrow,
                ThumbAlt.Wide,

                ThumbAltTwoLine.Narrow,
                ThumbAltTwoLine.Wide,

                Tirnu.Narrow,
                Tirnu.Wide,

                Kes.Narrow,
                Kes.Wide,
            )
        }

        /**
         * From here on, members override with getters instead of stored fields, so every read
         * computes its value and textSectionHeight reads posterHeight live. ThumbEven is 104×59 dp
         * narrow and 116×65 dp wide.
         */
        @Immutable
        open class ThumbEven : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbEven() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 1
            }

            @Immutable
            object Wide : ThumbEven() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                /**
                 * Wide ThumbEven is smaller than wide Thumb, 116 by 65 dp against 152 by 86 dp,
                 * while the two narrow members match.
                 */
                override val posterWidth get() = 116.dp
                override val posterHeight get() = 65.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 65.dp
                override val titleLineCountMax get() = 1
            }
        }

        /**
         * ThumbEvenAlt has ThumbEven's numbers in both members; only the class differs, and with
         * it the objects byWidth returns.
         */
        @Immutable
        open class ThumbEvenAlt : BaseType() {
            companion object

            /**
             * Same 600 dp split as the other families: 320 dp resolves to ThumbEvenAlt.Narrow and
             * 840 dp to ThumbEvenAlt.Wide.
             */
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbEvenAlt() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 1
            }

            @Immutable
            object Wide : ThumbEvenAlt() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 116.dp
                override val posterHeight get() = 65.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 65.dp
                override val titleLineCountMax get() = 1
            }
        }

        /**
         * ThumbEven's sizes with titleLineCountMax 2 in both members, letting titles run to two
         * lines.
         */
        @Immutable
        open class ThumbEvenTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbEvenTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbEvenTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 116.dp
                override val posterHeight get() = 65.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 65.dp
                override val titleLineCountMax get() = 2
            }
        }

        /**
         * Thumb's sizes, 104×59 dp and 152×86 dp, with a two-line title limit.
         */
        @Immutable
        open class ThumbTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 104.dp
                override val posterHeight get() = 59.dp
                override val textSectionOffsetLeft get() = 8.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 59.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbTwoLine() {
                override val posterType get() = DsPoster.Type.Thumb.Narrow
                override val posterWidth get() = 152.dp
                override val posterHeight get() = 86.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = posterHeight
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 86.dp
                override val titleLineCountMax get() = 2
            }
        }

        /**
         * Both members are 99×56 dp with a 12 dp text offset and differ only in detailsOffsetTop,
         * 4 dp against 8 dp; both use DsPoster.Type.ThumbAlt.Narrow.
         */
        @Immutable
        open class ThumbAlt : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbAlt() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 99.dp
                override val posterHeight get() = 56.dp
                override val textSectionOffsetLeft get() = 12.dp
                /**
                 * Set to 0 dp instead of following posterHeight; ThumbAlt and ThumbAltTwoLine are
                 * the only families here whose text section height is not the poster height.
                 */
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 56.dp
                override val titleLineCountMax get() = 1
            }

            @Immutable
            object Wide : ThumbAlt() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 99.dp
                override val posterHeight get() = 56.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 56.dp
                override val titleLineCountMax get() = 1
            }
        }

        /**
         * 102×57 dp in both members, with two-line titles, detailsOffsetTop of 4 dp narrow and 8
         * dp wide, and a 0 dp text section height as in ThumbAlt.
         */
        @Immutable
        open class ThumbAltTwoLine : BaseType() {
            companion object

            // Narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : ThumbAltTwoLine() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 102.dp
                override val posterHeight get() = 57.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 4.dp
                override val actionButtonHeight get() = 57.dp
                override val titleLineCountMax get() = 2
            }

            @Immutable
            object Wide : ThumbAltTwoLine() {
                override val posterType get() = DsPoster.Type.ThumbAlt.Narrow
                override val posterWidth get() = 102.dp
                override val posterHeight get() = 57.dp
                override val textSectionOffsetLeft get() = 12.dp
                override val textSectionHeight get() = 0.dp
                override val detailsOffsetTop get() = 8.dp
                override val actionButtonHeight get() = 57.dp
                override val titleLineCountMax get() = 2
            }
        }
    }

    /**
     * Fill and title colors per state pair, plus padding and corner rounding. BaseVariant holds
     * transparent, zero-sized defaults and the two lookups. Grax, Tor and Rim are single objects
     * for any width, while Rigliz, Crigo and Rocrirr each split into Narrow and Wide at 600 dp.
     */
    @Immutable
    object Variant {

        /**
         * Transparent fill and zero padding and rounding for every state. The title is
         * DsColor.sofia except for (Available, Touched) and (Upcoming, Touched), which use
         * DsColor.mexico; (Locked, Touched) stays sofia.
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
            /**
             * In Grax, Tor and Rim only the Touched state changes the title color, and only for
             * Available and Upcoming.
             */
            override val availableTouchedTitleTextColor: Color = DsColor.mexico.color

            override val lockedFocusedFillColor: Color = Color.Transparent
            override val lockedFocusedTitleTextColor: Color = DsColor.sofia.color

            override val lockedHoveredFillColor: Color = Color.Transparent
            override val lockedHoveredTitleTextColor: Color = DsColor.sofia.color

            override val lockedIdleFillColor: Color = Color.Transparent
            override val lockedIdleTitleTextColor: Color = DsColor.sofia.color

            override val lockedTouchedFillColor: Color = Color.Transparent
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
         * Tor carries Grax's values pair for pair; the two are distinct objects, so identity
         * comparisons still tell them apart.
         */
        @Immutable
        object Tor : BaseVariant() {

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
         * Rim has the same values as Grax and Tor: Rim.titleTextColorByState(Upcoming, Touched)
         * gives mexico and (Locked, Touched) gives sofia, as with the other two.
         */
        @Immutable
        object Rim : BaseVariant() {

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
         * Lists only Grax, Tor and Rim, in that order, built once on first read. The width-split
         * families are not entries, so a walk over this list meets no Rigliz, Crigo or Rocrirr
         * member.
         */
        val all: List<BaseVariant> by lazy {
            listOf(Grax, Tor, Rim)
        }

        /**
         * Every color defaults to Color.Transparent and every dimension to 0 dp, so any token a
         * variant leaves alone is transparent or zero; Grax, Tor and Rim override all 29.
         */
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
             * Width-independent by default: Grax, Tor and Rim inherit this and return themselves
             * for any width, while the split families override it as final and choose at 600 dp.
             */
            open fun byWidth(width: Dp): BaseVariant = this

            // Any state pair not listed falls back to the upcoming touched colour.
            val fillColorByState: (AvailabilityState, TouchState) -> Color = { state, touch ->
                when {
                    // The lambda is stored by this constructor but reads the color properties only
                    // when called, so on a Rigliz member it returns what that member's init block
                    // assigned; (Available, Idle) gives the DsColor.varna color.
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
                    // This branch and the else below both return upcomingTouchedFillColor, so the
                    // (Upcoming, Touched) result is the same either way.
                    state == AvailabilityState.Upcoming && touch == TouchState.Touched -> upcomingTouchedFillColor

                    else -> upcomingTouchedFillColor
                }
            }

            /**
             * Title color per pair, with the same order and upcoming-touched fallback as the fill
             * lookup. On Rigliz.Narrow, (Locked, Idle) gives DsColor.sofia and (Locked, Hovered)
             * gives DsColor.tbilisi.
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

        /**
         * Width-split variant: both members assign every token in an init block and differ only in
         * rounding, 16 dp narrow and 20 dp wide. Padding is 8 dp left, top and bottom and 16 dp
         * right in both.
         */
        @Immutable
        open class Rigliz: BaseVariant() {
            /**
             * Works from either member: Rigliz.Wide.byWidth(360.dp) returns Rigliz.Narrow.
             */
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            companion object

            /**
             * The 29 overrides are declared without initializers, so the init block below has to
             * assign each one exactly once; the compiler rejects the object if one is left
             * unassigned or assigned twice.
             */
            @Immutable object Narrow: Rigliz() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                init {
                    // Read once into a local and reused for the idle, focused and hovered fills of
                    // all three availability states.
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    // Idle titles use sofia; focused, hovered and touched titles use tbilisi, the
                    // same for every availability state.
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    // touched fill is computed from the fill and title colors
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    // compositeOver draws the tinted tbilisi over varna. The result alpha is a_f +
                    // a_b(1 − a_f), and each channel is the alpha-weighted mix of the two colors,
                    // so the touched fill is a blend of both rather than either one alone.
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    // Padding is asymmetric: 16 dp on the right and 8 dp on the other three sides.
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 16.dp
                }
            }

            /**
             * Same assignments as Narrow apart from a 20 dp rounding; the two init blocks need
             * changing together to keep colors and padding equal across widths.
             */
            @Immutable object Wide: Rigliz() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                init {
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    // touched fill is computed from the fill and title colors
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 20.dp
                }
            }
        }

        /**
         * Crigo's members assign the same 29 values as Rigliz's, rounding included; only the class
         * differs, and with it the family byWidth returns into.
         */
        @Immutable
        open class Crigo: BaseVariant() {
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable object Narrow: Crigo() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                init {
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    // Worked case: if the tint carries alpha 0.16 and varna is opaque, the result
                    // is opaque, a channel at 1.0 in tbilisi and 0.0 in varna comes out at 0.16,
                    // and one at 0.0 and 1.0 comes out at 0.84.
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 16.dp
                }
            }

            @Immutable object Wide: Crigo() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                init {
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 20.dp
                }
            }
        }

        /**
         * A third width-split family with the values of Rigliz and Crigo;
         * Rocrirr.Narrow.byWidth(700.dp) yields Rocrirr.Wide.
         */
        @Immutable
        open class Rocrirr: BaseVariant() {
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable object Narrow: Rocrirr() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                /**
                 * Runs once, when Rocrirr.Narrow is first accessed and after BaseVariant's
                 * constructor has stored the transparent defaults and the two lambdas; from then
                 * on the lookups see these values.
                 */
                init {
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 16.dp
                }
            }

            @Immutable object Wide: Rocrirr() {
                override val availableIdleFillColor: Color
                override val availableIdleTitleTextColor: Color
                override val availableFocusedFillColor: Color
                override val availableFocusedTitleTextColor: Color
                override val availableHoveredFillColor: Color
                override val availableHoveredTitleTextColor: Color
                override val availableTouchedFillColor: Color
                override val availableTouchedTitleTextColor: Color
                override val lockedIdleFillColor: Color
                override val lockedIdleTitleTextColor: Color
                override val lockedFocusedFillColor: Color
                override val lockedFocusedTitleTextColor: Color
                override val lockedHoveredFillColor: Color
                override val lockedHoveredTitleTextColor: Color
                override val lockedTouchedFillColor: Color
                override val lockedTouchedTitleTextColor: Color
                override val upcomingIdleFillColor: Color
                override val upcomingIdleTitleTextColor: Color
                override val upcomingFocusedFillColor: Color
                override val upcomingFocusedTitleTextColor: Color
                override val upcomingHoveredFillColor: Color
                override val upcomingHoveredTitleTextColor: Color
                override val upcomingTouchedFillColor: Color
                override val upcomingTouchedTitleTextColor: Color
                override val padLeft: Dp
                override val padTop: Dp
                override val padRight: Dp
                override val padBottom: Dp
                override val rounding: Dp
                /**
                 * Same init as in the narrow member; only the rounding, assigned last, differs, at
                 * 20 dp.
                 */
                init {
                    val varna = DsColor.varna.color
                    availableIdleFillColor = varna
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = DsColor.tbilisi.color
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = DsColor.tbilisi.color
                    availableTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    availableTouchedTitleTextColor = DsColor.tbilisi.color
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = DsColor.tbilisi.color
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = DsColor.tbilisi.color
                    lockedTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    lockedTouchedTitleTextColor = DsColor.tbilisi.color
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = DsColor.tbilisi.color
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = DsColor.tbilisi.color
                    upcomingTouchedFillColor = DsColor.tbilisi.withAlpha(0.16f).compositeOver(DsColor.varna.color)
                    upcomingTouchedTitleTextColor = DsColor.tbilisi.color
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    rounding = 20.dp
                }
            }
        }

    }

    /**
     * Wide token set: a singleton Narrow subclass that overrides every token value of Narrow with
     * a stored field, set once when the object initializes. It keeps Narrow's lookups, which pick
     * these values up through virtual dispatch, and the wide property at the top returns this
     * object.
     */
    @Immutable
    object Wide : Narrow() {

        /**
         * One line for the aux caption, down from Narrow's 2.
         */
        override val auxCaptionLineCountMax: Int = 1

        /**
         * 8 dp above the caption and 0 dp above aux info. auxInfoOffsetTop is stored on its own
         * here, so it no longer follows the caption offset as it does in Narrow.
         */
        override val auxCaptionOffsetTop: Dp = 8.0.dp

        /**
         * Each typo in Wide is stored on its own, so Narrow's chain footer → extra → details → aux
         * info → aux caption no longer links them; footer and extra are equal only because both
         * name the same token.
         */
        override val auxCaptionTypo: DsTypo = DsTypo.plainWithAdditionalUltraCaption12Wide125

        /**
         * Aux info and details may take two lines here, while the caption and extra take one.
         */
        override val auxInfoLineCountMax: Int = 2

        override val auxInfoOffsetTop: Dp = 0.0.dp

        override val auxInfoTypo: DsTypo = DsTypo.battleWithThinTagRegular12Wide102

        /**
         * All three context-button opacities are 1.0 here, so contextButtonOpacityByState returns
         * 1.0 for any availability.
         */
        override val availableContextButtonOpacity: Float = 1.0f

        /**
         * Style data and keys are stored again with the values Narrow yields, Style.Aran and
         * "aran", so both lookups return the same results through narrow and wide.
         */
        override val availableContextButtonStyleData: DsContextButton.Style.Aran = DsContextButton.Style.Aran

        override val availableContextButtonStyleKey: String = "aran"

        /**
         * All 48 text colors here are DsColor.tbilisi.color, read once when Wide initializes; each
         * text-color lookup therefore returns tbilisi for any state pair, including the fallback.
         */
        override val availableFocusedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val availableFocusedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val availableFocusedDetailsTextColor: Color = DsColor.tbilisi.color

        override val availableFocusedExtraTextColor: Color = DsColor.tbilisi.color

        override val availableHoveredAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val availableHoveredAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val availableHoveredDetailsTextColor: Color = DsColor.tbilisi.color

        override val availableHoveredExtraTextColor: Color = DsColor.tbilisi.color

        override val availableIdleAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val availableIdleAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val availableIdleDetailsTextColor: Color = DsColor.tbilisi.color

        override val availableIdleExtraTextColor: Color = DsColor.tbilisi.color

        // Colors resolved here without being stored
        

        override val availableTextSectionOpacity: Float = 1.0f

        override val availableTouchedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val availableTouchedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val availableTouchedDetailsTextColor: Color = DsColor.tbilisi.color

        override val availableTouchedExtraTextColor: Color = DsColor.tbilisi.color

        override val detailsLineCountMax: Int = 2

        override val detailsTypo: DsTypo = DsTypo.plainTagRegular12Wide113

        override val extraLineCountMax: Int = 1

        override val extraOffsetTop: Dp = 4.0.dp

        override val extraTypo: DsTypo = DsTypo.plainTagRegular10Wide100

        /**
         * Icon opacity is 1.0 in all four touch states here, so iconOpacityByState is constant
         * through wide.
         */
        override val focusedIconOpacity: Float = 1.0f

        /**
         * All four outline colors are DsColor.elba, so the outline color does not change with
         * touch state; with outlineThickness at 2 dp the outline has a non-zero width, unlike
         * Narrow's 0 dp.
         */
        override val focusedOutlineColor: Color = DsColor.elba.color

        override val focusedPosterScaleRatio: Float = 1.0f

        /**
         * Focus and hover still enlarge by 4 percent as in Narrow; only the durations, opacities
         * and outline around them change.
         */
        override val focusedScaleRatio: Float = 1.04f

        override val focusedTransitionDuration: Int = 120

        override val footerLineCountMax: Int = 1

        override val footerTypo: DsTypo = DsTypo.plainTagRegular10Wide100

        override val hoveredIconOpacity: Float = 1.0f

        override val hoveredOutlineColor: Color = DsColor.elba.color

        override val hoveredPosterScaleRatio: Float = 1.0f

        override val hoveredScaleRatio: Float = 1.04f

        override val hoveredTransitionDuration: Int = 120

        // Palette entry resolved here without being stored
        

        override val idleIconOpacity: Float = 1.0f

        override val idleOutlineColor: Color = DsColor.elba.color

        override val idlePosterScaleRatio: Float = 1.0f

        override val idleScaleRatio: Float = 1.0f

        /**
         * Idle now shares the shortest duration, 80, with Touched, whereas in Narrow Idle had the
         * longest at 400.
         */
        override val idleTransitionDuration: Int = 80

        /**
         * The locked context button stays fully opaque here, unlike Narrow's 0.32.
         */
        override val lockedContextButtonOpacity: Float = 1.0f

        override val lockedContextButtonStyleData: DsContextButton.Style.Aran = DsContextButton.Style.Aran

        override val lockedContextButtonStyleKey: String = "aran"

        override val lockedFocusedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val lockedFocusedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val lockedFocusedDetailsTextColor: Color = DsColor.tbilisi.color

        override val lockedFocusedExtraTextColor: Color = DsColor.tbilisi.color

        override val lockedHoveredAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val lockedHoveredAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val lockedHoveredDetailsTextColor: Color = DsColor.tbilisi.color

        override val lockedHoveredExtraTextColor: Color = DsColor.tbilisi.color

        override val lockedIdleAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val lockedIdleAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val lockedIdleDetailsTextColor: Color = DsColor.tbilisi.color

        override val lockedIdleExtraTextColor: Color = DsColor.tbilisi.color

        /**
         * Locked text section at 0.5 while upcoming stays at 1.0; in Narrow both were 0.32, so
         * Wide tells locked and upcoming apart by opacity.
         */
        override val lockedTextSectionOpacity: Float = 0.5f

        override val lockedTouchedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val lockedTouchedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val lockedTouchedDetailsTextColor: Color = DsColor.tbilisi.color

        override val lockedTouchedExtraTextColor: Color = DsColor.tbilisi.color

        /**
         * Offset and thickness are stored separately here, 8 dp and 2 dp, so thickness no longer
         * mirrors offset as it does in Narrow.
         */
        override val outlineOffset: Dp = 8.0.dp

        override val outlineRounding: Dp = 16.0.dp

        override val outlineThickness: Dp = 2.0.dp

        // Control button size and style resolved here without being stored
        

        override val titleTypo: DsTypo = DsTypo.battleWithThin32Wide120

        override val touchedIconOpacity: Float = 1.0f

        override val touchedOutlineColor: Color = DsColor.elba.color

        override val touchedPosterScaleRatio: Float = 1.0f

        /**
         * Touched shrinks the item to 0.96, as in Narrow. This value, touchedOutlineColor,
         * touchedPosterScaleRatio and touchedTransitionDuration are the four touched tokens
         * forwarded by the nested Companion object.
         */
        override val touchedScaleRatio: Float = 0.96f

        override val touchedTransitionDuration: Int = 80

        /**
         * The upcoming button is at full opacity, like the locked one; this value is one of those
         * forwarded by the nested Companion.
         */
        override val upcomingContextButtonOpacity: Float = 1.0f

        override val upcomingContextButtonStyleData: DsContextButton.Style.Aran = DsContextButton.Style.Aran

        override val upcomingContextButtonStyleKey: String = "aran"

        override val upcomingFocusedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val upcomingFocusedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val upcomingFocusedDetailsTextColor: Color = DsColor.tbilisi.color

        override val upcomingFocusedExtraTextColor: Color = DsColor.tbilisi.color

        override val upcomingHoveredAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val upcomingHoveredAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val upcomingHoveredDetailsTextColor: Color = DsColor.tbilisi.color

        override val upcomingHoveredExtraTextColor: Color = DsColor.tbilisi.color

        override val upcomingIdleAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val upcomingIdleAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val upcomingIdleDetailsTextColor: Color = DsColor.tbilisi.color

        override val upcomingIdleExtraTextColor: Color = DsColor.tbilisi.color

        /**
         * Upcoming text stays fully opaque in this set.
         */
        override val upcomingTextSectionOpacity: Float = 1.0f

        override val upcomingTouchedAuxCaptionTextColor: Color = DsColor.tbilisi.color

        override val upcomingTouchedAuxInfoTextColor: Color = DsColor.tbilisi.color

        override val upcomingTouchedDetailsTextColor: Color = DsColor.tbilisi.color

        /**
         * Last upcoming color. The nested object Companion below re-exposes all twenty upcoming
         * tokens of Wide as its own public values: the context button opacity, style data and key,
         * the sixteen text colors and the text section opacity.
         */
        override val upcomingTouchedExtraTextColor: Color = DsColor.tbilisi.color
        
    /**
     * Each initializer names Wide explicitly because an unqualified name here would resolve to
     * this companion's own property being initialized, not the enclosing object's. The
     * initializers run once, when this companion is first initialized, and the forwarded values
     * are fixed from then on.
     */
    public object Companion {
    /**
     * Цвет границы вокруг позиции в режиме работы с тачпадом
     */
    public val touchedOutlineColor: Color = Wide.touchedOutlineColor
    
    /**
     * Отношение увеличенной ширины позиции к оригинальной в режиме работы с тачпадом
     */
    public val touchedPosterScaleRatio: Float = Wide.touchedPosterScaleRatio
    
    /**
     * Отношение увеличенной ширины позиции к оригинальной в режиме работы с мышью
     */
    public val touchedScaleRatio: Float = Wide.touchedScaleRatio
    
    /**
     * Продолжительность фокусировки в режиме работы с мышью
     */
    public val touchedTransitionDuration: Int = Wide.touchedTransitionDuration
    
    /**
     * Прозрачность контекстной кнопки
     */
    public val upcomingContextButtonOpacity: Float =
        Wide.upcomingContextButtonOpacity
    
    /**
     * Стиль контекстной кнопки
     */
    public val upcomingContextButtonStyleData: ru.valvonex.dskt.generated.organism.DsContextButton.Style.Aran =
        Wide.upcomingContextButtonStyleData
    
    /**
     * Стиль контекстной кнопки
     */
    public val upcomingContextButtonStyleKey: String =
        Wide.upcomingContextButtonStyleKey
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedAuxCaptionTextColor: Color =
        Wide.upcomingFocusedAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedAuxInfoTextColor: Color =
        Wide.upcomingFocusedAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedDetailsTextColor: Color =
        Wide.upcomingFocusedDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии нахождения в фокусе
     */
    public val upcomingFocusedExtraTextColor: Color =
        Wide.upcomingFocusedExtraTextColor
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredAuxCaptionTextColor: Color =
        Wide.upcomingHoveredAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredAuxInfoTextColor: Color =
        Wide.upcomingHoveredAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredDetailsTextColor: Color =
        Wide.upcomingHoveredDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии наведения указателем
     */
    public val upcomingHoveredExtraTextColor: Color =
        Wide.upcomingHoveredExtraTextColor
    
    /**
     * Цвет вспомогательной надписи под названием в обычном состоянии
     */
    public val upcomingIdleAuxCaptionTextColor: Color =
        Wide.upcomingIdleAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в обычном состоянии
     */
    public val upcomingIdleAuxInfoTextColor: Color =
        Wide.upcomingIdleAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в обычном состоянии
     */
    public val upcomingIdleDetailsTextColor: Color =
        Wide.upcomingIdleDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в обычном состоянии
     */
    public val upcomingIdleExtraTextColor: Color =
        Wide.upcomingIdleExtraTextColor
    
    /**
     * Прозрачность дополнительной информации
     */
    public val upcomingTextSectionOpacity: Float =
        Wide.upcomingTextSectionOpacity
    
    /**
     * Цвет вспомогательной надписи под названием в состоянии касания
     */
    public val upcomingTouchedAuxCaptionTextColor: Color =
        Wide.upcomingTouchedAuxCaptionTextColor
    
    /**
     * Цвет вспомогательной инфо-надписи под названием в состоянии касания
     */
    public val upcomingTouchedAuxInfoTextColor: Color =
        Wide.upcomingTouchedAuxInfoTextColor
    
    /**
     * Цвет описательной надписи под названием в состоянии касания
     */
    public val upcomingTouchedDetailsTextColor: Color =
        Wide.upcomingTouchedDetailsTextColor
    
    /**
     * Цвет информационной надписи под названием в состоянии касания
     */
    public val upcomingTouchedExtraTextColor: Color =
        Wide.upcomingTouchedExtraTextColor
    
    }
    }

}
