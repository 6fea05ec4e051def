package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsContextButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsBroadPosterBlock {

    /**
     * Singleton set of Wide overrides for the values declared by Narrow; Narrow's constructor runs
     * before any of the initializers here.
     */
    @Immutable
    object Wide : Narrow() {

        override val auxCaptionLineCountMax: Int = 2

        override val auxCaptionOffsetTop: Dp = 4.dp

        override val auxCaptionTypo: DsTypo = DsTypo.kleodora

        override val auxInfoLineCountMax: Int = 1

        /**
         * Reads the override declared above, so it must stay after auxCaptionOffsetTop. Moved
         * earlier, the backing field would not be set yet and this would read 0.dp. The same
         * ordering rule holds for every value here that is copied from another property.
         */
        override val auxInfoOffsetTop: Dp = auxCaptionOffsetTop

        override val auxInfoTypo: DsTypo = auxCaptionTypo

        override val availableContextButtonOpacity: Float = 1.0f

        override val availableContextButtonStyleData: DsContextButton.Style.Aran = DsContextButton.Style.Aran

        /**
         * This key names the same style as availableContextButtonStyleData, so the two have to
         * change together. The locked and upcoming pairs repeat this.
         */
        override val availableContextButtonStyleKey: String = "aran"

        override val availableFocusedAuxCaptionTextColor: Color = DsColor.axum.color

        override val availableFocusedAuxInfoTextColor: Color = DsColor.axum.color

        override val availableFocusedDetailsTextColor: Color = DsColor.axum.color

        override val availableFocusedExtraTextColor: Color = DsColor.axum.color

        override val availableHoveredAuxCaptionTextColor: Color = DsColor.axum.color

        override val availableHoveredAuxInfoTextColor: Color = DsColor.axum.color

        override val availableHoveredDetailsTextColor: Color = DsColor.axum.color

        override val availableHoveredExtraTextColor: Color = DsColor.axum.color

        override val availableIdleAuxCaptionTextColor: Color = DsColor.axum.color

        override val availableIdleAuxInfoTextColor: Color = DsColor.axum.color

        override val availableIdleDetailsTextColor: Color = DsColor.axum.color

        override val availableIdleExtraTextColor: Color = DsColor.axum.color

        // Colors resolved here without being stored
        init {
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
        }

        override val availableTextSectionOpacity: Float = 1.0f

        override val availableTouchedAuxCaptionTextColor: Color = DsColor.axum.color

        override val availableTouchedAuxInfoTextColor: Color = DsColor.axum.color

        override val availableTouchedDetailsTextColor: Color = DsColor.axum.color

        override val availableTouchedExtraTextColor: Color = DsColor.axum.color

        override val detailsLineCountMax: Int = 1

        override val detailsTypo: DsTypo = auxInfoTypo

        override val extraLineCountMax: Int = 1

        override val extraOffsetTop: Dp = 2.dp

        override val extraTypo: DsTypo = detailsTypo

        /**
         * The icon is dimmer in the active states (0.72) than at idle (0.88).
         */
        override val focusedIconOpacity: Float = 0.72f

        override val focusedOutlineColor: Color = Color.Transparent

        override val focusedPosterScaleRatio: Float = 1.0f

        /**
         * Focus and hover enlarge the block by 4 percent, touch shrinks it by 4 percent (0.96),
         * and idle keeps it at 1.0. The poster scale stays 1.0 in every state.
         */
        override val focusedScaleRatio: Float = 1.04f

        override val focusedTransitionDuration: Int = 200

        override val footerLineCountMax: Int = 1

        /**
         * Through the chain footer, extra, details and aux info all end at DsTypo.kleodora, so
         * changing auxCaptionTypo changes all five.
         */
        override val footerTypo: DsTypo = extraTypo

        override val hoveredIconOpacity: Float = 0.72f

        override val hoveredOutlineColor: Color = focusedOutlineColor

        override val hoveredPosterScaleRatio: Float = 1.0f

        override val hoveredScaleRatio: Float = 1.04f

        override val hoveredTransitionDuration: Int = 200

        // Palette entry resolved here without being stored
        init {
            SoleaColors.bypass
        }

        override val idleIconOpacity: Float = 0.88f

        override val idleOutlineColor: Color = hoveredOutlineColor

        override val idlePosterScaleRatio: Float = 1.0f

        override val idleScaleRatio: Float = 1.0f

        /**
         * The return to idle takes twice as long as the 200 transition into focused, hovered or
         * touched.
         */
        override val idleTransitionDuration: Int = 400

        /**
         * Locked and upcoming dim both the context button and the text section to 0.32, while
         * available keeps them at 1.0.
         */
        override val lockedContextButtonOpacity: Float = 0.32f

        /**
         * Chained to the available style, and the upcoming style is chained to this one, so all
         * three states use one style object.
         */
        override val lockedContextButtonStyleData: DsContextButton.Style.Aran = availableContextButtonStyleData

        override val lockedContextButtonStyleKey: String = "aran"

        override val lockedFocusedAuxCaptionTextColor: Color = DsColor.axum.color

        override val lockedFocusedAuxInfoTextColor: Color = DsColor.axum.color

        override val lockedFocusedDetailsTextColor: Color = DsColor.axum.color

        override val lockedFocusedExtraTextColor: Color = DsColor.axum.color

        override val lockedHoveredAuxCaptionTextColor: Color = DsColor.axum.color

        override val lockedHoveredAuxInfoTextColor: Color = DsColor.axum.color

        override val lockedHoveredDetailsTextColor: Color = DsColor.axum.color

        override val lockedHoveredExtraTextColor: Color = DsColor.axum.color

        override val lockedIdleAuxCaptionTextColor: Color = DsColor.axum.color

        override val lockedIdleAuxInfoTextColor: Color = DsColor.axum.color

        override val lockedIdleDetailsTextColor: Color = DsColor.axum.color

        override val lockedIdleExtraTextColor: Color = DsColor.axum.color

        // Colors resolved here without being stored
        init {
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
        }

        override val lockedTextSectionOpacity: Float = 0.32f

        override val lockedTouchedAuxCaptionTextColor: Color = DsColor.axum.color

        override val lockedTouchedAuxInfoTextColor: Color = DsColor.axum.color

        override val lockedTouchedDetailsTextColor: Color = DsColor.axum.color

        override val lockedTouchedExtraTextColor: Color = DsColor.axum.color

        override val outlineOffset: Dp = 0.dp

        override val outlineRounding: Dp = 18.dp

        /**
         * Thickness copies the offset, so both are 0.dp. All four outline colors chain back to
         * Color.Transparent through focusedOutlineColor.
         */
        override val outlineThickness: Dp = outlineOffset

        // Control button size and style resolved here without being stored
        init {
            DsSimpleControlButton.Size.Pyro
            DsSimpleControlButton.Style.Mox
        }

        override val titleTypo: DsTypo = DsTypo.amphiris

        override val touchedIconOpacity: Float = 0.72f

        /**
         * Resolves through idle and hovered to focusedOutlineColor, so every state uses that
         * outline color.
         */
        override val touchedOutlineColor: Color = idleOutlineColor

        override val touchedPosterScaleRatio: Float = 1.0f

        override val touchedScaleRatio: Float = 0.96f

        override val touchedTransitionDuration: Int = 200

        override val upcomingContextButtonOpacity: Float = 0.32f

        override val upcomingContextButtonStyleData: DsContextButton.Style.Aran = lockedContextButtonStyleData

        override val upcomingContextButtonStyleKey: String = "aran"

        override val upcomingFocusedAuxCaptionTextColor: Color = DsColor.axum.color

        override val upcomingFocusedAuxInfoTextColor: Color = DsColor.axum.color

        override val upcomingFocusedDetailsTextColor: Color = DsColor.axum.color

        override val upcomingFocusedExtraTextColor: Color = DsColor.axum.color

        override val upcomingHoveredAuxCaptionTextColor: Color = DsColor.axum.color

        override val upcomingHoveredAuxInfoTextColor: Color = DsColor.axum.color

        override val upcomingHoveredDetailsTextColor: Color = DsColor.axum.color

        override val upcomingHoveredExtraTextColor: Color = DsColor.axum.color

        override val upcomingIdleAuxCaptionTextColor: Color = DsColor.axum.color

        override val upcomingIdleAuxInfoTextColor: Color = DsColor.axum.color

        override val upcomingIdleDetailsTextColor: Color = DsColor.axum.color

        override val upcomingIdleExtraTextColor: Color = DsColor.axum.color

        // Colors resolved here without being stored
        init {
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
        }

        override val upcomingTextSectionOpacity: Float = 0.32f

        override val upcomingTouchedAuxCaptionTextColor: Color = DsColor.axum.color

        override val upcomingTouchedAuxInfoTextColor: Color = DsColor.axum.color

        override val upcomingTouchedDetailsTextColor: Color = DsColor.axum.color

        override val upcomingTouchedExtraTextColor: Color = DsColor.axum.color
    }
}
