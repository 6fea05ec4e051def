package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {

    @Immutable
    class Style {

        @Immutable
        object Zero : BaseStyle() {
            /**
             * Values are grouped by selected or unselected crossed with focused, hovered, idle and
             * touched. Names ending in Key hold a SoleaColors token or a style name instead of a
             * direct Color.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String
            override val enabledUnselectedTouchedCaptionTextColor: Color
            override val enabledUnselectedTouchedColorBadgeOpacity: Float
            override val enabledUnselectedTouchedFillColor: Color
            override val enabledUnselectedTouchedIconColorKey: SoleaColors
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors
            override val enabledUnselectedTouchedStatusIconOpacity: Float
            override val enabledUnselectedTouchedSuperscriptStyleKey: String
            override val selectedFocusedBgPictureOpacity: Float
            override val selectedFocusedBgPictureOverlayGradient: DsGradient
            override val selectedFocusedFillGradient: DsGradient
            override val selectedFocusedIconOpacity: Float
            override val selectedHoveredBgPictureOpacity: Float
            override val selectedHoveredBgPictureOverlayGradient: DsGradient
            override val selectedHoveredFillGradient: DsGradient
            override val selectedHoveredIconOpacity: Float
            override val selectedIdleBgPictureOpacity: Float
            override val selectedIdleBgPictureOverlayGradient: DsGradient
            override val selectedIdleFillGradient: DsGradient
            override val selectedIdleIconOpacity: Float
            override val selectedTouchedBgPictureOpacity: Float
            override val selectedTouchedBgPictureOverlayGradient: DsGradient
            override val selectedTouchedFillGradient: DsGradient
            override val selectedTouchedIconOpacity: Float
            override val unselectedFocusedBgPictureOpacity: Float
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient
            override val unselectedFocusedFillGradient: DsGradient
            override val unselectedFocusedIconOpacity: Float
            override val unselectedHoveredBgPictureOpacity: Float
            override val unselectedHoveredBgPictureOverlayGradient: DsGradient
            override val unselectedHoveredFillGradient: DsGradient
            override val unselectedHoveredIconOpacity: Float
            override val unselectedIdleBgPictureOpacity: Float
            override val unselectedIdleBgPictureOverlayGradient: DsGradient
            override val unselectedIdleFillGradient: DsGradient
            override val unselectedIdleIconOpacity: Float
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient
            override val unselectedTouchedFillGradient: DsGradient
            override val unselectedTouchedIconOpacity: Float
        }
    }

    /**
     * Everything not overridden here is inherited from Narrow. Only gravities and transition
     * durations differ.
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * Gravities are plain strings, so a misspelled value is not caught at compile time.
         */
        override val bgPictureGravityX: String = "end"
        override val bgPictureGravityY: String = "start"
        override val colorBadgeGravityX: String = "center"
        override val colorBadgeGravityY: String = "end"
        /**
         * Focused, hovered and touched all use 80. Idle uses 400, five times longer, so moving
         * into idle animates more slowly than entering an interaction state.
         */
        override val focusedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val idleTransitionDuration: Int = 400
        override val statusIconGravityY: String = "center"
        override val superscriptGravityY: String = "start"
        override val touchedTransitionDuration: Int = 80
    }
}
