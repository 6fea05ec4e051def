package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton
{
    // Morph is a singleton object, so every button using this style shares one instance. Entries
    // are named enabled/disabled, then unselected/selected, then the interaction state.
    @Immutable
    class Style
    {
        /**
         * Morph/Morph style.
         */
        @Immutable
        object Morph : BaseStyle()
        {
            /**
             * Opacities for the enabled and disabled states as a whole, kept apart from the
             * per-state status icon and badge opacities further down.
             */
            override val enabledOpacity: Float
            override val disabledOpacity: Float

            // region [icons]

            override val enabledUnselectedIdleIconColorKey: SoleaColors

            /**
             * Icon and status icon colours are SoleaColors keys, whereas fill and caption below
             * hold concrete Color values. A new icon entry must therefore name a palette key, not
             * a colour.
             */
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors

            override val enabledUnselectedHoveredIconColorKey: SoleaColors

            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity is declared only for the enabled unselected hovered and focused
             * states and for every selected state. The remaining unselected states carry colour
             * keys only.
             */
            override val enabledUnselectedHoveredStatusIconOpacity: Float

            override val enabledUnselectedFocusedIconColorKey: SoleaColors

            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors

            override val enabledUnselectedFocusedStatusIconOpacity: Float

            override val enabledSelectedIdleIconColorKey: SoleaColors

            override val enabledSelectedIdleStatusIconColorKey: SoleaColors

            override val enabledSelectedIdleStatusIconOpacity: Float

            override val enabledSelectedHoveredIconColorKey: SoleaColors

            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors

            override val enabledSelectedHoveredStatusIconOpacity: Float

            override val enabledSelectedFocusedIconColorKey: SoleaColors

            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors

            override val enabledSelectedFocusedStatusIconOpacity: Float

            override val enabledSelectedTouchedIconColorKey: SoleaColors

            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors

            override val enabledSelectedTouchedStatusIconOpacity: Float

            /**
             * Unselected states have a Touched variant only when disabled. Enabled unselected
             * declares just Idle, Hovered and Focused in every region.
             */
            override val disabledUnselectedIdleIconColorKey: SoleaColors

            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors

            override val disabledUnselectedHoveredIconColorKey: SoleaColors

            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors

            override val disabledUnselectedFocusedIconColorKey: SoleaColors

            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors

            override val disabledUnselectedTouchedIconColorKey: SoleaColors

            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors

            override val disabledSelectedIdleIconColorKey: SoleaColors

            override val disabledSelectedIdleStatusIconColorKey: SoleaColors

            override val disabledSelectedIdleStatusIconOpacity: Float

            override val disabledSelectedHoveredIconColorKey: SoleaColors

            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors

            override val disabledSelectedHoveredStatusIconOpacity: Float

            override val disabledSelectedFocusedIconColorKey: SoleaColors

            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors

            override val disabledSelectedFocusedStatusIconOpacity: Float

            override val disabledSelectedTouchedIconColorKey: SoleaColors

            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors

            override val disabledSelectedTouchedStatusIconOpacity: Float

            // endregion [icons]

            // region [fill]

            override val enabledUnselectedIdleFillColor: Color

            override val enabledUnselectedHoveredFillColor: Color

            override val enabledUnselectedFocusedFillColor: Color

            override val enabledSelectedIdleFillColor: Color

            override val enabledSelectedHoveredFillColor: Color

            override val enabledSelectedFocusedFillColor: Color

            override val enabledSelectedTouchedFillColor: Color

            override val disabledUnselectedIdleFillColor: Color

            override val disabledUnselectedHoveredFillColor: Color

            override val disabledUnselectedFocusedFillColor: Color

            override val disabledUnselectedTouchedFillColor: Color

            override val disabledSelectedIdleFillColor: Color

            override val disabledSelectedHoveredFillColor: Color

            override val disabledSelectedFocusedFillColor: Color

            override val disabledSelectedTouchedFillColor: Color

            // endregion [fill]

            // region [caption]

            override val enabledUnselectedIdleCaptionTextColor: Color

            override val enabledUnselectedHoveredCaptionTextColor: Color

            override val enabledUnselectedFocusedCaptionTextColor: Color

            override val enabledSelectedIdleCaptionTextColor: Color

            override val enabledSelectedHoveredCaptionTextColor: Color

            override val enabledSelectedFocusedCaptionTextColor: Color

            override val enabledSelectedTouchedCaptionTextColor: Color

            override val disabledUnselectedIdleCaptionTextColor: Color

            override val disabledUnselectedHoveredCaptionTextColor: Color

            override val disabledUnselectedFocusedCaptionTextColor: Color

            override val disabledUnselectedTouchedCaptionTextColor: Color

            override val disabledSelectedIdleCaptionTextColor: Color

            override val disabledSelectedHoveredCaptionTextColor: Color

            override val disabledSelectedFocusedCaptionTextColor: Color

            override val disabledSelectedTouchedCaptionTextColor: Color

            // endregion [caption]

            // region [superscriptTextStyle]

            override val enabledUnselectedHoveredSuperscriptStyleKey: String

            /**
             * The superscript region begins at the hovered state, so no enabledUnselectedIdle
             * superscript key is declared here, unlike the icon, fill, caption and badge regions.
             * Superscript styles are named by String key rather than by a style object.
             */
            override val enabledUnselectedFocusedSuperscriptStyleKey: String

            override val enabledSelectedIdleSuperscriptStyleKey: String

            override val enabledSelectedHoveredSuperscriptStyleKey: String

            override val enabledSelectedFocusedSuperscriptStyleKey: String

            override val enabledSelectedTouchedSuperscriptStyleKey: String

            override val disabledUnselectedIdleSuperscriptStyleKey: String

            override val disabledUnselectedHoveredSuperscriptStyleKey: String

            override val disabledUnselectedFocusedSuperscriptStyleKey: String

            override val disabledUnselectedTouchedSuperscriptStyleKey: String

            override val disabledSelectedIdleSuperscriptStyleKey: String

            override val disabledSelectedHoveredSuperscriptStyleKey: String

            override val disabledSelectedFocusedSuperscriptStyleKey: String

            override val disabledSelectedTouchedSuperscriptStyleKey: String

            // endregion [superscriptTextStyle]

            // region [colorBadgeOpacity]

            override val enabledUnselectedIdleColorBadgeOpacity: Float

            /**
             * Badge opacity is declared only for enabled states, so no disabled entry exists in
             * this region.
             */
            override val enabledUnselectedHoveredColorBadgeOpacity: Float

            override val enabledUnselectedFocusedColorBadgeOpacity: Float

            override val enabledSelectedIdleColorBadgeOpacity: Float

            override val enabledSelectedHoveredColorBadgeOpacity: Float

            override val enabledSelectedFocusedColorBadgeOpacity: Float

            override val enabledSelectedTouchedColorBadgeOpacity: Float

            // endregion [colorBadgeOpacity]
        }
    }
}
