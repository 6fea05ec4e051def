package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {

    /**
     * Every style value here is a val in a singleton object. A maintainer edits the source value,
     * and the copies pick up the change on the next build.
     */
    @Immutable
    class Style {
        // Colour, opacity, icon and gradient values of the Morph style for each button state.
        @Immutable
        object Morph : BaseStyle() {
            // <editor-fold desc="## Cross states">
            val enabledOpacity = 1f
            // </editor-fold>

            // <editor-fold desc="[[Selection]]">

            // <editor-fold desc="### Selected">
            // <editor-fold desc="#### Enabled">
            // <editor-fold desc="##### Idle">
            val enabledSelectedIdleFillColor = DsColor.ibiza.color
            /**
             * This is a SoleaColors key, not a Color. Every other icon and status icon key in the
             * Selection section leads back to it through chains of aliases. This holds for
             * selected and unselected, enabled and disabled. Changing it recolours the icon in all
             * sixteen states.
             */
            val enabledSelectedIdleIconColorKey = SoleaColors.white;
            /**
             * Every caption colour in Selection copies this value. In ARGB, the alpha byte 0xB7 is
             * 183/255, about 0.72. That is close to the 0.72 touched icon opacity used under
             * Relief.
             */
            val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            val enabledSelectedIdleSuperscriptStyleKey = ""
            /**
             * In every state, the status icon key copies that state's icon key. The status icon
             * therefore always shares the icon colour.
             */
            val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            val enabledSelectedIdleStatusIconOpacity = 1.0f;
            val enabledSelectedIdleColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val enabledSelectedTouchedSuperscriptStyleKey = ""
            val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            val enabledSelectedTouchedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            /**
             * Object properties are initialised top to bottom. Each alias like this one must stay
             * below the value it copies.
             */
            val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            val enabledSelectedHoveredSuperscriptStyleKey = ""
            val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            val enabledSelectedHoveredColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            val enabledSelectedFocusedSuperscriptStyleKey = ""
            val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            val enabledSelectedFocusedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="#### Disabled">
            // <editor-fold desc="##### Idle">
            val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            /**
             * The disabled selected states copy the enabled idle fill, icon and caption unchanged.
             * The disabled-specific number in this section is disabledOpacity, 0.32.
             */
            val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val disabledSelectedIdleSuperscriptStyleKey = ""
            val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            val disabledSelectedIdleStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val disabledSelectedTouchedSuperscriptStyleKey = ""
            val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            val disabledSelectedTouchedStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val disabledSelectedHoveredSuperscriptStyleKey = ""
            val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            val disabledSelectedHoveredStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val disabledSelectedFocusedSuperscriptStyleKey = ""
            val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            val disabledSelectedFocusedStatusIconOpacity = 1.0f;
            // </editor-fold>

            // </editor-fold>
            // </editor-fold>

            // <editor-fold desc="### Unselected">
            // <editor-fold desc="#### Enabled">
            // <editor-fold desc="##### Idle">
            val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val enabledUnselectedIdleSuperscriptStyleKey = ""
            val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            val enabledUnselectedIdleColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            /**
             * This reaches the same white key through enabledUnselectedIdleStatusIconColorKey. It
             * does not come straight from enabledUnselectedIdleIconColorKey.
             */
            val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            val enabledUnselectedTouchedSuperscriptStyleKey = ""
            val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            /**
             * Unselected touched, hovered and focused status icons drop to 0.32. That is the same
             * figure as disabledOpacity. The selected states keep 1.0.
             */
            val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            val enabledUnselectedTouchedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            val enabledUnselectedHoveredSuperscriptStyleKey = ""
            val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            val enabledUnselectedHoveredColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            val enabledUnselectedFocusedSuperscriptStyleKey = ""
            val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            val enabledUnselectedFocusedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="#### Disabled">
            // <editor-fold desc="##### Idle">
            val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            val disabledUnselectedIdleSuperscriptStyleKey = ""
            val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            /**
             * The disabled unselected touched, hovered and focused fills copy the enabled
             * unselected touched fill, which has alpha 0xB7. Only the disabled unselected idle
             * fill follows the selected fill.
             */
            val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            val disabledUnselectedTouchedSuperscriptStyleKey = ""
            val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            val disabledUnselectedHoveredSuperscriptStyleKey = ""
            val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            val disabledUnselectedFocusedSuperscriptStyleKey = ""
            val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;
            // </editor-fold>

            // </editor-fold>
            // </editor-fold>

            // <editor-fold desc="### Disabled">
            val disabledOpacity = 0.32f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="[[Relief]]">

            // Overlay gradients: horizontal fade from the start colour to a translucent dark end colour.

            // <editor-fold desc="### Selected">
            val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            val selectedIdleBgPictureOpacity = 1f
            /**
             * Each state builds its own anonymous DsGradient. The anonymous objects do not
             * override equals, so two overlays with equal fields still compare unequal, and ==
             * between states is an identity check. The angle of 90 and the points from (0, 0.5) to
             * (1, 0.5) run the fade left to right across the vertical middle. The end alpha 0x7A
             * is 122/255, about 0.48.
             */
            val selectedIdleBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val selectedIdleIconOpacity = 1f

            /**
             * This is set to NO_GRADIENT directly, not aliased. Changing selectedIdleFillGradient
             * leaves it alone. unselectedHoveredFillGradient and unselectedFocusedFillGradient
             * copy this value.
             */
            val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            val selectedTouchedBgPictureOpacity = 1f
            val selectedTouchedBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            /**
             * Touching dims the icon to 0.72. Hovered and focused stay at 1.
             */
            val selectedTouchedIconOpacity = 0.72f

            /**
             * This resolves to NO_GRADIENT through selectedIdleFillGradient. Every fill gradient
             * in Relief ends up NO_GRADIENT, either directly or through an alias.
             */
            val selectedHoveredFillGradient = selectedIdleFillGradient
            val selectedHoveredBgPictureOpacity = 1f
            val selectedHoveredBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val selectedHoveredIconOpacity = 1f

            val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            val selectedFocusedBgPictureOpacity = 1f
            val selectedFocusedBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val selectedFocusedIconOpacity = 1f
            // </editor-fold>

            // <editor-fold desc="### Unselected">
            val unselectedIdleFillGradient = selectedHoveredFillGradient
            /**
             * The idle unselected overlay still starts from DsColor.ibiza, like the selected
             * overlays.
             */
            val unselectedIdleBgPictureOpacity = 1f
            val unselectedIdleBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val unselectedIdleIconOpacity = 1f

            val unselectedTouchedFillGradient = selectedIdleFillGradient
            val unselectedTouchedBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                // The touched, hovered and focused unselected overlays start from the same
                // translucent colour as enabledUnselectedTouchedFillColor, with alpha 0xB7, about
                // 0.72. They fade to the shared 0x7A end colour, about 0.48.
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val unselectedTouchedIconOpacity = 0.72f

            val unselectedHoveredFillGradient = selectedTouchedFillGradient
            val unselectedHoveredBgPictureOpacity = 1f
            val unselectedHoveredBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val unselectedHoveredIconOpacity = 1f

            val unselectedFocusedFillGradient = selectedTouchedFillGradient
            val unselectedFocusedBgPictureOpacity = 1f
            val unselectedFocusedBgPictureOverlayGradient = object : DsGradient {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            val unselectedFocusedIconOpacity = 1f
            // </editor-fold>
            // </editor-fold>
        }
    }
}
