package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Holds the style objects for the control button. The class itself has no state; all values sit in
 * the nested Style objects.
 */
@Immutable
class DsControlButton {
    /**
     * Groups the concrete styles. Each object extends BaseStyle and overrides only the values it
     * sets, so anything not listed here comes from BaseStyle.
     */
    @Immutable
    class Style {
        @Immutable
        object Tremor : BaseStyle() {

            /**
             * The disabled state gets a single opacity of 0.4 on top of the per-state colours
             * below.
             */
            override val disabledOpacity = 0.4f

            /**
             * Icon colours are references to SoleaColors tokens, unlike the literal Color values
             * in the caption and fill groups. A change to the token changes every state that uses
             * it.
             */
            override val enabledSelectedIdleIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedTouchedIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedHoveredIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedFocusedIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledUnselectedIdleIconColorKey = SoleaColors.FgOverlayDeep
            /**
             * Touched is the only enabled unselected state that switches to the Active token.
             * Hovered and focused keep the idle token, so touch is the only visible press feedback
             * on the icon.
             */
            override val enabledUnselectedTouchedIconColorKey = SoleaColors.FgOverlayDeepActive
            override val enabledUnselectedHoveredIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedFocusedIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledSelectedIdleIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedTouchedIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedHoveredIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedFocusedIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledUnselectedIdleIconColorKey = SoleaColors.FgOverlayDeep
            /**
             * Disabled touched keeps the idle token, so a press on a disabled button gives no
             * colour change.
             */
            override val disabledUnselectedTouchedIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedHoveredIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedFocusedIconColorKey = SoleaColors.FgOverlayDeep
            /**
             * Status icon colours mirror the icon colour group entry for entry. Change both groups
             * together to keep the two icons matched.
             */
            override val enabledSelectedIdleStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedTouchedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedHoveredStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedFocusedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledUnselectedIdleStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedTouchedStatusIconColorKey = SoleaColors.FgOverlayDeepActive
            override val enabledUnselectedHoveredStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedFocusedStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledSelectedIdleStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedTouchedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedHoveredStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedFocusedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledUnselectedIdleStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedTouchedStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedHoveredStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedFocusedStatusIconColorKey = SoleaColors.FgOverlayDeep
            
            /**
             * Caption colours are literal Color values built from Long constants rather than theme
             * tokens. Selected captions use one value across all four interaction states, enabled
             * or disabled.
             */
            override val enabledSelectedIdleCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedTouchedCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedHoveredCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedFocusedCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledUnselectedIdleCaptionTextColor = Color(0x000000bf)
            /**
             * Among enabled unselected captions, only the touched state differs from idle.
             */
            override val enabledUnselectedTouchedCaptionTextColor = Color(0x000000df)
            override val enabledUnselectedHoveredCaptionTextColor = Color(0x000000bf)
            override val enabledUnselectedFocusedCaptionTextColor = Color(0x000000bf)
            override val disabledSelectedIdleCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedTouchedCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedHoveredCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedFocusedCaptionTextColor = Color(0xfcfcfc66)
            override val disabledUnselectedIdleCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedTouchedCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedHoveredCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedFocusedCaptionTextColor = Color(0x000000bf)
            
            /**
             * Selected fills do not react to interaction. Only the enabled unselected touched fill
             * differs from its idle value.
             */
            override val enabledSelectedIdleFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedTouchedFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedHoveredFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedFocusedFillColor = Color(0xfcfcfc1f)
            override val enabledUnselectedIdleFillColor = Color(0x0000001f)
            override val enabledUnselectedTouchedFillColor = Color(0x0000003f)
            override val enabledUnselectedHoveredFillColor = Color(0x0000001f)
            override val enabledUnselectedFocusedFillColor = Color(0x0000001f)
            override val disabledSelectedIdleFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedTouchedFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedHoveredFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedFocusedFillColor = Color(0xfcfcfc3d)
            override val disabledUnselectedIdleFillColor = Color(0x0000003d)
            override val disabledUnselectedTouchedFillColor = Color(0x0000001f)
            override val disabledUnselectedHoveredFillColor = Color(0x0000003d)
            override val disabledUnselectedFocusedFillColor = Color(0x0000003d)
            
            /**
             * Gradients are keyed by selection and interaction only, so enabled and disabled
             * buttons share them. The sole selected variation is the Strong gradient on touch.
             */
            override val selectedIdleFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            override val selectedTouchedFillGradient = DsGradients.AccentFocusStrongFillGradientBoundAtSLL
            override val selectedHoveredFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            override val selectedFocusedFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            /**
             * Unselected states share OverlayFillGradient, except touched, which has its own
             * gradient.
             */
            override val unselectedIdleFillGradient = DsGradients.OverlayFillGradient
            override val unselectedTouchedFillGradient = DsGradients.UnselectedFillGradientTouched
            override val unselectedHoveredFillGradient = DsGradients.OverlayFillGradient
            override val unselectedFocusedFillGradient = DsGradients.OverlayFillGradient
            
            /**
             * Icon opacity depends only on selection: 0.4 when selected and 0.7 when unselected,
             * whatever the interaction state.
             */
            override val selectedIdleIconOpacity = 0.4f
            override val selectedTouchedIconOpacity = 0.4f
            override val selectedHoveredIconOpacity = 0.4f
            override val selectedFocusedIconOpacity = 0.4f
            override val unselectedIdleIconOpacity = 0.7f
            override val unselectedTouchedIconOpacity = 0.7f
            override val unselectedHoveredIconOpacity = 0.7f
            override val unselectedFocusedIconOpacity = 0.7f
            
            /**
             * The same overlay gradient is used in all eight states. Changing one entry alone
             * would make that state the only one to differ.
             */
            override val selectedIdleBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedTouchedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedHoveredBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedFocusedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedIdleBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedTouchedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedHoveredBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedFocusedBgPictureOverlayGradient = DsGradients.FillGradientM20
            
            // The background picture is hidden in every selected state
            override val selectedIdleBgPictureOpacity get() = 0.0f
            override val selectedTouchedBgPictureOpacity get() = 0.0f
            override val selectedHoveredBgPictureOpacity get() = 0.0f
            override val selectedFocusedBgPictureOpacity get() = 0.0f
            /**
             * Unselected states show the background picture at half opacity. Selected states hide
             * it, per the getters above.
             */
            override val unselectedIdleBgPictureOpacity = 0.5f
            override val unselectedHoveredBgPictureOpacity = 0.5f
            override val unselectedFocusedBgPictureOpacity = 0.5f
            
            /**
             * Superscript styles are selected by string name rather than a typed constant, so a
             * misspelt name still compiles.
             */
            override val enabledSelectedIdleSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedIdleSuperscriptStyleKey = null
            override val enabledUnselectedTouchedSuperscriptStyleKey = "Regular"
            override val enabledUnselectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedIdleSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedIdleSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedFocusedSuperscriptStyleKey = "SmallCaps"
            
            /**
             * Badge opacity is set only for enabled states. The badge stays invisible when
             * selected and when unselected idle. It appears at 0.5 once an unselected button is
             * touched, hovered or focused.
             */
            override val enabledSelectedIdleColorBadgeOpacity = 0.0f
            override val enabledSelectedTouchedColorBadgeOpacity = 0.0f
            override val enabledSelectedHoveredColorBadgeOpacity = 0.0f
            override val enabledSelectedFocusedColorBadgeOpacity = 0.0f
            override val enabledUnselectedIdleColorBadgeOpacity = 0.0f
            override val enabledUnselectedTouchedColorBadgeOpacity = 0.5f
            override val enabledUnselectedHoveredColorBadgeOpacity = 0.5f
            override val enabledUnselectedFocusedColorBadgeOpacity = 0.5f
            
            /**
             * Selected status icons stay fully opaque. Unselected ones dim with interaction: 0.6
             * when touched or focused, 0.8 when hovered, and 1.0 at idle.
             */
            override val enabledSelectedIdleStatusIconOpacity = 1.0f
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f
            override val enabledUnselectedIdleStatusIconOpacity = 1.0f
            override val enabledUnselectedTouchedStatusIconOpacity = 0.6f
            override val enabledUnselectedHoveredStatusIconOpacity = 0.8f
            override val enabledUnselectedFocusedStatusIconOpacity = 0.6f
        }

        /**
         * Shares most of its values with Tremor. It differs in setting enabledOpacity, in its
         * superscript keys, and in the opacities it gives disabled selected status icons.
         */
        @Immutable
        object Zero : BaseStyle() {

            override val disabledOpacity = 0.4f
            /**
             * An enabled opacity of 1.0 leaves enabled content unfaded. Disabled content is set to
             * 0.4 just above.
             */
            override val enabledOpacity = 1.0f

            /**
             * Same token layout as Tremor: only enabled unselected touched switches to the Active
             * variant.
             */
            override val enabledSelectedIdleIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedTouchedIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedHoveredIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedFocusedIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledUnselectedIdleIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedTouchedIconColorKey = SoleaColors.FgOverlayDeepActive
            override val enabledUnselectedHoveredIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedFocusedIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledSelectedIdleIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedTouchedIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedHoveredIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedFocusedIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledUnselectedIdleIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedTouchedIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedHoveredIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedFocusedIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledSelectedIdleStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedTouchedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedHoveredStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledSelectedFocusedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val enabledUnselectedIdleStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedTouchedStatusIconColorKey = SoleaColors.FgOverlayDeepActive
            override val enabledUnselectedHoveredStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val enabledUnselectedFocusedStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledSelectedIdleStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedTouchedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedHoveredStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledSelectedFocusedStatusIconColorKey = SoleaColors.FgOverlayInverted
            override val disabledUnselectedIdleStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedTouchedStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedHoveredStatusIconColorKey = SoleaColors.FgOverlayDeep
            override val disabledUnselectedFocusedStatusIconColorKey = SoleaColors.FgOverlayDeep

            /**
             * Caption colours match Tremor value for value. Edit both objects together if the two
             * styles are meant to stay visually identical.
             */
            override val enabledSelectedIdleCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedTouchedCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedHoveredCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledSelectedFocusedCaptionTextColor = Color(0xfcfcfc1f)
            override val enabledUnselectedIdleCaptionTextColor = Color(0x000000bf)
            override val enabledUnselectedTouchedCaptionTextColor = Color(0x000000df)
            override val enabledUnselectedHoveredCaptionTextColor = Color(0x000000bf)
            override val enabledUnselectedFocusedCaptionTextColor = Color(0x000000bf)
            override val disabledSelectedIdleCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedTouchedCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedHoveredCaptionTextColor = Color(0xfcfcfc66)
            override val disabledSelectedFocusedCaptionTextColor = Color(0xfcfcfc66)
            override val disabledUnselectedIdleCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedTouchedCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedHoveredCaptionTextColor = Color(0x000000bf)
            override val disabledUnselectedFocusedCaptionTextColor = Color(0x000000bf)

            /**
             * Fill colours match Tremor value for value, including the touched entries.
             */
            override val enabledSelectedIdleFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedTouchedFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedHoveredFillColor = Color(0xfcfcfc1f)
            override val enabledSelectedFocusedFillColor = Color(0xfcfcfc1f)
            override val enabledUnselectedIdleFillColor = Color(0x0000001f)
            override val enabledUnselectedTouchedFillColor = Color(0x0000003f)
            override val enabledUnselectedHoveredFillColor = Color(0x0000001f)
            override val enabledUnselectedFocusedFillColor = Color(0x0000001f)
            override val disabledSelectedIdleFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedTouchedFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedHoveredFillColor = Color(0xfcfcfc3d)
            override val disabledSelectedFocusedFillColor = Color(0xfcfcfc3d)
            override val disabledUnselectedIdleFillColor = Color(0x0000003d)
            override val disabledUnselectedTouchedFillColor = Color(0x0000001f)
            override val disabledUnselectedHoveredFillColor = Color(0x0000003d)
            override val disabledUnselectedFocusedFillColor = Color(0x0000003d)

            /**
             * Selected touch uses the Strong accent gradient, and unselected touch uses its own
             * gradient. The other interaction states fall back to the idle gradient.
             */
            override val selectedIdleFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            override val selectedTouchedFillGradient = DsGradients.AccentFocusStrongFillGradientBoundAtSLL
            override val selectedHoveredFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            override val selectedFocusedFillGradient = DsGradients.AccentFocusFillGradientBoundAtSLL
            override val unselectedIdleFillGradient = DsGradients.OverlayFillGradient
            override val unselectedTouchedFillGradient = DsGradients.UnselectedFillGradientTouched
            override val unselectedHoveredFillGradient = DsGradients.OverlayFillGradient
            override val unselectedFocusedFillGradient = DsGradients.OverlayFillGradient

            /**
             * Icon opacity is again 0.4 for selected and 0.7 for unselected, independent of
             * interaction.
             */
            override val selectedIdleIconOpacity = 0.4f
            override val selectedTouchedIconOpacity = 0.4f
            override val selectedHoveredIconOpacity = 0.4f
            override val selectedFocusedIconOpacity = 0.4f
            override val unselectedIdleIconOpacity = 0.7f
            override val unselectedTouchedIconOpacity = 0.7f
            override val unselectedHoveredIconOpacity = 0.7f
            override val unselectedFocusedIconOpacity = 0.7f

            override val selectedIdleBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedTouchedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedHoveredBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val selectedFocusedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedIdleBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedTouchedBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedHoveredBgPictureOverlayGradient = DsGradients.FillGradientM20
            override val unselectedFocusedBgPictureOverlayGradient = DsGradients.FillGradientM20

            /**
             * These are stored values rather than getters. They read the same 0.0, so selected
             * states still hide the background picture.
             */
            override val selectedIdleBgPictureOpacity = 0.0f
            override val selectedTouchedBgPictureOpacity = 0.0f
            override val selectedHoveredBgPictureOpacity = 0.0f
            override val selectedFocusedBgPictureOpacity = 0.0f
            override val unselectedIdleBgPictureOpacity = 0.5f
            override val unselectedHoveredBgPictureOpacity = 0.5f
            override val unselectedFocusedBgPictureOpacity = 0.5f

            /**
             * Every one of the 16 states uses SmallCaps, so the superscript style never changes
             * with enabled, selected or interaction state in this style.
             */
            override val enabledSelectedIdleSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val enabledSelectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedIdleSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val enabledUnselectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedIdleSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val disabledSelectedFocusedSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedIdleSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedTouchedSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedHoveredSuperscriptStyleKey = "SmallCaps"
            override val disabledUnselectedFocusedSuperscriptStyleKey = "SmallCaps"

            /**
             * The badge appears only for enabled unselected buttons under touch, hover or focus,
             * at 0.5 opacity.
             */
            override val enabledSelectedIdleColorBadgeOpacity = 0.0f
            override val enabledSelectedTouchedColorBadgeOpacity = 0.0f
            override val enabledSelectedHoveredColorBadgeOpacity = 0.0f
            override val enabledSelectedFocusedColorBadgeOpacity = 0.0f
            override val enabledUnselectedIdleColorBadgeOpacity = 0.0f
            override val enabledUnselectedTouchedColorBadgeOpacity = 0.5f
            override val enabledUnselectedHoveredColorBadgeOpacity = 0.5f
            override val enabledUnselectedFocusedColorBadgeOpacity = 0.5f

            /**
             * Selected status icons stay at full opacity while enabled. Unselected ones drop to
             * 0.6 on touch or focus and to 0.8 on hover.
             */
            override val enabledSelectedIdleStatusIconOpacity = 1.0f
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f
            override val enabledUnselectedTouchedStatusIconOpacity = 0.6f
            override val enabledUnselectedHoveredStatusIconOpacity = 0.8f
            override val enabledUnselectedFocusedStatusIconOpacity = 0.6f
            /**
             * Disabled selected status icons are also kept at full opacity in every interaction
             * state.
             */
            override val disabledSelectedIdleStatusIconOpacity = 1.0f
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f
        }
    }
}
