package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsContextButton
import ru.valvonex.exodownloader.`ExoTask$$ExternalSyntheticOutline0`

@Immutable
object DsBroadPosterBlock {

    @Immutable
    class Variant {

        /**
         * Rigliz supplies only the width breakpoint. Its two objects hold the concrete per-status,
         * per-state colors, padding and rounding.
         */
        @Immutable
        open class Rigliz: BaseVariant() {
            /**
             * The breakpoint is exclusive: 599.dp resolves to Narrow, and exactly 600.dp or more
             * resolves to Wide. The method is final, so Narrow and Wide cannot pick a different
             * breakpoint.
             */
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            companion object

            /**
             * As an object, its init block runs once on first access. DsColor values are read at
             * that moment, not on each use.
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
                    val varna = DsColor.varna.color
                    // Fill is varna in idle, focused and hovered for every status. Those states
                    // differ only by title color: sofia when idle, tbilisi otherwise.
                    availableIdleFillColor = varna
                    // tbilisi and sofia are read once here and reused for every later assignment,
                    // so all states see the same snapshot of these colors.
                    val tbilisi = DsColor.tbilisi.color
                    val sofia = DsColor.sofia.color
                    availableIdleTitleTextColor = sofia
                    availableFocusedFillColor = varna
                    availableFocusedTitleTextColor = tbilisi
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = tbilisi
                    // touched fill is computed from the fill and title colors
                    availableTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    availableTouchedTitleTextColor = tbilisi
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = tbilisi
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = tbilisi
                    // The locked touched fill repeats the available touched computation with the
                    // same two colors. It is evaluated again rather than reusing the earlier
                    // result, so all three touched fills stay equal only while the arguments
                    // match.
                    lockedTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    lockedTouchedTitleTextColor = tbilisi
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = tbilisi
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = tbilisi
                    // The upcoming touched fill follows the same rule, so the touched fill does
                    // not depend on status.
                    upcomingTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    upcomingTouchedTitleTextColor = tbilisi
                    // Right padding is twice the other sides (16.dp against 8.dp) in both widths.
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    // Keep this in step with Wide: only rounding is meant to differ between the
                    // two widths.
                    rounding = 16.dp
                }
            }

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
                    availableFocusedTitleTextColor = tbilisi
                    availableHoveredFillColor = varna
                    availableHoveredTitleTextColor = tbilisi
                    // touched fill is computed from the fill and title colors
                    availableTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    availableTouchedTitleTextColor = tbilisi
                    lockedIdleFillColor = varna
                    lockedIdleTitleTextColor = sofia
                    lockedFocusedFillColor = varna
                    lockedFocusedTitleTextColor = tbilisi
                    lockedHoveredFillColor = varna
                    lockedHoveredTitleTextColor = tbilisi
                    lockedTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    lockedTouchedTitleTextColor = tbilisi
                    upcomingIdleFillColor = varna
                    upcomingIdleTitleTextColor = sofia
                    upcomingFocusedFillColor = varna
                    upcomingFocusedTitleTextColor = tbilisi
                    upcomingHoveredFillColor = varna
                    upcomingHoveredTitleTextColor = tbilisi
                    upcomingTouchedFillColor = Color(`ExoTask$$ExternalSyntheticOutline0`.m(DsColor.varna, DsColor.tbilisi).toULong())
                    upcomingTouchedTitleTextColor = tbilisi
                    padLeft = 8.dp
                    padTop = 8.dp
                    padRight = 16.dp
                    padBottom = 8.dp
                    // This 20.dp corner is the only value where Wide differs from Narrow (16.dp).
                    // Every color and padding is the same in both, so a change to one object
                    // usually needs the same change in the other.
                    rounding = 20.dp
                }
            }
        }
    }

    /**
     * Holds the state-dependent motion, outline and text settings for the block. None of these
     * depend on width.
     */
    @Immutable data object Wide: Narrow() {
        val idleTransitionDuration: Int
        val idleScaleRatio: Float
        val hoveredTransitionDuration: Int
        val hoveredScaleRatio: Float
        val focusedTransitionDuration: Int
        val focusedScaleRatio: Float
        val touchedTransitionDuration: Int
        val touchedScaleRatio: Float
        val idlePosterScaleRatio: Float
        val hoveredPosterScaleRatio: Float
        val focusedPosterScaleRatio: Float
        val touchedPosterScaleRatio: Float
        val idleIconOpacity: Float
        val hoveredIconOpacity: Float
        val focusedIconOpacity: Float
        val touchedIconOpacity: Float
        val idleOutlineColor: Color
        val hoveredOutlineColor: Color
        val focusedOutlineColor: Color
        val touchedOutlineColor: Color
        val outlineThickness: Float
        val outlineRounding: Float
        val outlineOffset: Float
        val titleTypo: DsTypo
        val availableContextButtonStyleData: DsContextButton.Style.Aran?
        val availableContextButtonStyleKey: String
        val availableContextButtonOpacity: Float
        val lockedContextButtonStyleData: DsContextButton.Style.Aran?
        val lockedContextButtonStyleKey: String
        val lockedContextButtonOpacity: Float
        val upcomingContextButtonStyleData: DsContextButton.Style.Aran?
        val upcomingContextButtonStyleKey: String
        val upcomingContextButtonOpacity: Float
        val availableIdleAuxCaptionTextColor: Color
        val availableFocusedAuxCaptionTextColor: Color
        val availableHoveredAuxCaptionTextColor: Color
        val availableTouchedAuxCaptionTextColor: Color
        val lockedIdleAuxCaptionTextColor: Color
        val lockedFocusedAuxCaptionTextColor: Color
        val lockedHoveredAuxCaptionTextColor: Color
        val lockedTouchedAuxCaptionTextColor: Color
        val upcomingIdleAuxCaptionTextColor: Color
        val upcomingFocusedAuxCaptionTextColor: Color
        val upcomingHoveredAuxCaptionTextColor: Color
        val upcomingTouchedAuxCaptionTextColor: Color
        val auxCaptionTypo: DsTypo
        val auxCaptionOffsetTop: Float
        val auxCaptionLineCountMax: Int
        val availableIdleAuxInfoTextColor: Color
        val availableFocusedAuxInfoTextColor: Color
        val availableHoveredAuxInfoTextColor: Color
        val availableTouchedAuxInfoTextColor: Color
        val lockedIdleAuxInfoTextColor: Color
        val lockedFocusedAuxInfoTextColor: Color
        val lockedHoveredAuxInfoTextColor: Color
        val lockedTouchedAuxInfoTextColor: Color
        val upcomingIdleAuxInfoTextColor: Color
        val upcomingFocusedAuxInfoTextColor: Color
        val upcomingHoveredAuxInfoTextColor: Color
        val upcomingTouchedAuxInfoTextColor: Color
        val auxInfoTypo: DsTypo
        val auxInfoOffsetTop: Float
        val auxInfoLineCountMax: Int
        val availableIdleDetailsTextColor: Color
        val availableFocusedDetailsTextColor: Color
        val availableHoveredDetailsTextColor: Color
        val availableTouchedDetailsTextColor: Color
        val lockedIdleDetailsTextColor: Color
        val lockedFocusedDetailsTextColor: Color
        val lockedHoveredDetailsTextColor: Color
        val lockedTouchedDetailsTextColor: Color
        val upcomingIdleDetailsTextColor: Color
        val upcomingFocusedDetailsTextColor: Color
        val upcomingHoveredDetailsTextColor: Color
        val upcomingTouchedDetailsTextColor: Color
        val detailsTypo: DsTypo
        val detailsLineCountMax: Int
        val availableIdleExtraTextColor: Color
        val availableFocusedExtraTextColor: Color
        val availableHoveredExtraTextColor: Color
        val availableTouchedExtraTextColor: Color
        val lockedIdleExtraTextColor: Color
        val lockedFocusedExtraTextColor: Color
        val lockedHoveredExtraTextColor: Color
        val lockedTouchedExtraTextColor: Color
        val upcomingIdleExtraTextColor: Color
        val upcomingFocusedExtraTextColor: Color
        val upcomingHoveredExtraTextColor: Color
        val upcomingTouchedExtraTextColor: Color
        val extraTypo: DsTypo
        val extraOffsetTop: Float
        val extraLineCountMax: Int
        val availableTextSectionOpacity: Float
        val lockedTextSectionOpacity: Float
        val upcomingTextSectionOpacity: Float
        val footerTypo: DsTypo
        val footerLineCountMax: Int
        init {
            // Hovered and focused transitions take 120, idle and touched take 80. Entering an
            // active state is therefore slower than returning to idle or reacting to touch.
            idleTransitionDuration = 80
            hoveredTransitionDuration = 120
            focusedTransitionDuration = 120
            touchedTransitionDuration = 80
            // Hover and focus enlarge the block by 4% and touch shrinks it by 4%. For example, a
            // 200-wide block becomes 208 when hovered or focused and 192 when touched.
            idleScaleRatio = 1.0f
            hoveredScaleRatio = 1.04f
            focusedScaleRatio = 1.04f
            touchedScaleRatio = 0.96f
            // Poster scale stays 1.0 in every state, so only the block scale above changes size
            // and the poster never scales on its own.
            idlePosterScaleRatio = 1.0f
            hoveredPosterScaleRatio = 1.0f
            focusedPosterScaleRatio = 1.0f
            touchedPosterScaleRatio = 1.0f
            // Icon opacity is 1.0 in every state, so the icon never fades with interaction.
            idleIconOpacity = 1.0f
            hoveredIconOpacity = 1.0f
            focusedIconOpacity = 1.0f
            touchedIconOpacity = 1.0f
            val elba = DsColor.elba.color
            // The outline uses elba in every state. Only scale and duration change between states.
            idleOutlineColor = elba
            hoveredOutlineColor = elba
            focusedOutlineColor = elba
            touchedOutlineColor = elba
            // Outline thickness, rounding and offset are fixed for all states, and the outline is
            // drawn 8 away from the block edge.
            outlineThickness = 2.0f
            outlineRounding = 16.0f
            outlineOffset = 8.0f
            titleTypo = DsTypo.battleWithThin32Wide120
            // All three statuses share the same context button setup: no style data and opacity
            // 1.0. The nullable type is what allows no style here.
            availableContextButtonStyleData = null
            // tbilisi is read once and reused for every caption, info, details and extra text
            // color below.
            val tbilisi = DsColor.tbilisi.color
            availableContextButtonStyleKey = ""
            availableContextButtonOpacity = 1.0f
            lockedContextButtonStyleData = null
            lockedContextButtonStyleKey = ""
            lockedContextButtonOpacity = 1.0f
            upcomingContextButtonStyleData = null
            upcomingContextButtonStyleKey = ""
            upcomingContextButtonOpacity = 1.0f
            // Aux caption color is tbilisi for every status and state, so these twelve values do
            // not vary today.
            availableIdleAuxCaptionTextColor = tbilisi
            availableFocusedAuxCaptionTextColor = tbilisi
            availableHoveredAuxCaptionTextColor = tbilisi
            availableTouchedAuxCaptionTextColor = tbilisi
            lockedIdleAuxCaptionTextColor = tbilisi
            lockedFocusedAuxCaptionTextColor = tbilisi
            lockedHoveredAuxCaptionTextColor = tbilisi
            lockedTouchedAuxCaptionTextColor = tbilisi
            upcomingIdleAuxCaptionTextColor = tbilisi
            upcomingFocusedAuxCaptionTextColor = tbilisi
            upcomingHoveredAuxCaptionTextColor = tbilisi
            upcomingTouchedAuxCaptionTextColor = tbilisi
            auxCaptionTypo = DsTypo.plainWithAdditionalUltraCaption12Wide125
            auxCaptionOffsetTop = 8.0f
            // The aux caption is limited to one line, while aux info and details below allow two.
            auxCaptionLineCountMax = 1
            availableIdleAuxInfoTextColor = tbilisi
            availableFocusedAuxInfoTextColor = tbilisi
            availableHoveredAuxInfoTextColor = tbilisi
            availableTouchedAuxInfoTextColor = tbilisi
            lockedIdleAuxInfoTextColor = tbilisi
            lockedFocusedAuxInfoTextColor = tbilisi
            lockedHoveredAuxInfoTextColor = tbilisi
            lockedTouchedAuxInfoTextColor = tbilisi
            upcomingIdleAuxInfoTextColor = tbilisi
            upcomingFocusedAuxInfoTextColor = tbilisi
            upcomingHoveredAuxInfoTextColor = tbilisi
            upcomingTouchedAuxInfoTextColor = tbilisi
            auxInfoTypo = DsTypo.battleWithThinTagRegular12Wide102
            // Aux info has no top offset, unlike the aux caption (8.0) and extra text (4.0).
            auxInfoOffsetTop = 0.0f
            auxInfoLineCountMax = 2
            availableIdleDetailsTextColor = tbilisi
            availableFocusedDetailsTextColor = tbilisi
            availableHoveredDetailsTextColor = tbilisi
            availableTouchedDetailsTextColor = tbilisi
            lockedIdleDetailsTextColor = tbilisi
            lockedFocusedDetailsTextColor = tbilisi
            lockedHoveredDetailsTextColor = tbilisi
            lockedTouchedDetailsTextColor = tbilisi
            upcomingIdleDetailsTextColor = tbilisi
            upcomingFocusedDetailsTextColor = tbilisi
            upcomingHoveredDetailsTextColor = tbilisi
            upcomingTouchedDetailsTextColor = tbilisi
            detailsTypo = DsTypo.plainTagRegular12Wide113
            // Details get two lines, matching aux info.
            detailsLineCountMax = 2
            availableIdleExtraTextColor = tbilisi
            availableFocusedExtraTextColor = tbilisi
            availableHoveredExtraTextColor = tbilisi
            availableTouchedExtraTextColor = tbilisi
            lockedIdleExtraTextColor = tbilisi
            lockedFocusedExtraTextColor = tbilisi
            lockedHoveredExtraTextColor = tbilisi
            lockedTouchedExtraTextColor = tbilisi
            upcomingIdleExtraTextColor = tbilisi
            upcomingFocusedExtraTextColor = tbilisi
            upcomingHoveredExtraTextColor = tbilisi
            upcomingTouchedExtraTextColor = tbilisi
            // Extra and footer text use the same typography and are both limited to one line.
            extraTypo = DsTypo.plainTagRegular10Wide100
            extraOffsetTop = 4.0f
            extraLineCountMax = 1
            availableTextSectionOpacity = 1.0f
            // Locked is the only status that dims the text section, to half opacity. Available and
            // upcoming stay at full opacity.
            lockedTextSectionOpacity = 0.5f
            upcomingTextSectionOpacity = 1.0f
            footerTypo = DsTypo.plainTagRegular10Wide100
            footerLineCountMax = 1
        }
    }
}
