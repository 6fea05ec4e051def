package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * This class holds no state of its own; it only groups the Style types under one name.
 */
@Immutable
class DsControlButton(
) {

    @Immutable
    class Style(
    ) {

        /**
         * Each lookup maps a button state to one named token. Changing the look of a state means
         * changing that token, not the lookup.
         */
        @Immutable
        open class BaseStyle(
        ) {

            // Icons and opacity
            val iconOpacityByState: (selected: Boolean, state: TouchState) -> Float = { selected, state ->
                when {
                    // Each lookup lambda reads the token properties only when it is called, not
                    // when it is created, so it can be declared ahead of the tokens. Calling any
                    // lookup while the instance is still being constructed would read tokens that
                    // are not yet assigned. This lookup takes no enabled flag, so its eight
                    // branches cover 2 selected values times 4 touch states. For example,
                    // iconOpacityByState(false, TouchState.Hovered) returns
                    // unselectedHoveredIconOpacity. Any other TouchState value falls through to
                    // the unselected Touched token.
                    selected == true && state == TouchState.Focused -> selectedFocusedIconOpacity
                    selected == true && state == TouchState.Hovered -> selectedHoveredIconOpacity
                    selected == true && state == TouchState.Idle -> selectedIdleIconOpacity
                    selected == true && state == TouchState.Touched -> selectedTouchedIconOpacity
                    selected == false && state == TouchState.Focused -> unselectedFocusedIconOpacity
                    selected == false && state == TouchState.Hovered -> unselectedHoveredIconOpacity
                    selected == false && state == TouchState.Idle -> unselectedIdleIconOpacity
                    selected == false && state == TouchState.Touched -> unselectedTouchedIconOpacity

                    else -> unselectedTouchedIconOpacity
                }
            }
            /**
             * The background picture opacity depends only on selected and touch state. A disabled
             * button resolves to the same value as an enabled one in the same state.
             */
            val bgPictureOpacityByState: (selected: Boolean, state: TouchState) -> Float =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedBgPictureOpacity
                        selected == true && state == TouchState.Hovered -> selectedHoveredBgPictureOpacity
                        selected == true && state == TouchState.Idle -> selectedIdleBgPictureOpacity
                        selected == true && state == TouchState.Touched -> selectedTouchedBgPictureOpacity
                        selected == false && state == TouchState.Focused -> unselectedFocusedBgPictureOpacity
                        selected == false && state == TouchState.Hovered -> unselectedHoveredBgPictureOpacity
                        selected == false && state == TouchState.Idle -> unselectedIdleBgPictureOpacity
                        selected == false && state == TouchState.Touched -> unselectedTouchedBgPictureOpacity

                        else -> unselectedTouchedBgPictureOpacity
                    }
                }
            /**
             * Unlike the icon opacity, the status icon opacity also depends on enabled, giving 16
             * combinations.
             */
            val statusIconOpacityByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Float =
                { enabled, selected, state ->
                    when {
                        // There are 16 branches here: 2 enabled values times 2 selected values
                        // times 4 touch states. The conditions are mutually exclusive, so their
                        // order does not change the result. Only a TouchState outside these four
                        // reaches the else.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedStatusIconOpacity

                        // The enabled group mirrors the disabled group above. The else falls back
                        // to the enabled, unselected, Touched token.
                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedStatusIconOpacity

                        else -> enabledUnselectedTouchedStatusIconOpacity
                    }
                }
            val opacityByState: (enabled: Boolean) -> Float = { enabled ->
                when {
                    // With a non-null Boolean these two branches cover every input. The else below
                    // is still needed because a when without a subject that is used as a value
                    // must have one.
                    enabled == false -> disabledOpacity
                    enabled == true -> enabledOpacity

                    else -> enabledOpacity
                }
            }

            // Caption Tokens
            val captionTextColorByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Color =
                { enabled, selected, state ->
                    when {
                        // For example, captionTextColorByState(false, true, TouchState.Touched)
                        // returns disabledSelectedTouchedCaptionTextColor, which is
                        // Color.Transparent below.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedCaptionTextColor

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedCaptionTextColor

                        else -> enabledUnselectedTouchedCaptionTextColor
                    }
                }
            /**
             * Every superscript key token holds the same value, so all 16 combinations currently
             * resolve to the same key.
             */
            val superscriptStyleKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> String =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedSuperscriptStyleKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedSuperscriptStyleKey

                        else -> enabledUnselectedTouchedSuperscriptStyleKey
                    }
                }

            // Fill Tokens
            val fillColorByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Color =
                { enabled, selected, state ->
                    when {
                        // Every fill color token below is Color.Transparent, so the fill differs
                        // between states only once a token is given another value. For example,
                        // fillColorByState(true, true, TouchState.Hovered) yields
                        // enabledSelectedHoveredFillColor, which is Color.Transparent.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedFillColor
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredFillColor
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleFillColor
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedFillColor
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedFillColor
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredFillColor
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleFillColor
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedFillColor

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedFillColor
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredFillColor
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleFillColor
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedFillColor
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedFillColor
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredFillColor
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleFillColor
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedFillColor

                        else -> enabledUnselectedTouchedFillColor
                    }
                }
            /**
             * The result is nullable, so every caller must handle null for any combination of
             * enabled, selected and state.
             */
            val superscriptStyleDataByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SuperscriptStyleData? =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedSuperscriptStyleData

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedSuperscriptStyleData

                        else -> enabledUnselectedTouchedSuperscriptStyleData
                    }
                }
            /**
             * No enabled flag is passed here, so a disabled button gets the same gradient as an
             * enabled one in the same selected and touch state. All eight gradient tokens are set
             * to DsGradient.NO_GRADIENT in init.
             */
            val fillGradientByState: (selected: Boolean, state: TouchState) -> DsGradient =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedFillGradient
                        selected == true && state == TouchState.Hovered -> selectedHoveredFillGradient
                        selected == true && state == TouchState.Idle -> selectedIdleFillGradient
                        selected == true && state == TouchState.Touched -> selectedTouchedFillGradient
                        selected == false && state == TouchState.Focused -> unselectedFocusedFillGradient
                        selected == false && state == TouchState.Hovered -> unselectedHoveredFillGradient
                        selected == false && state == TouchState.Idle -> unselectedIdleFillGradient
                        selected == false && state == TouchState.Touched -> unselectedTouchedFillGradient

                        else -> unselectedTouchedFillGradient
                    }
                }
            /**
             * Badge opacity is keyed by all three inputs, giving 16 combinations. The else falls
             * back to the enabled, unselected, Touched token.
             */
            val colorBadgeOpacityByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Float =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedColorBadgeOpacity

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedColorBadgeOpacity

                        else -> enabledUnselectedTouchedColorBadgeOpacity
                    }
                }
            /**
             * Like the fill gradient, this lookup ignores enabled and is keyed only by selected
             * and touch state. All eight overlay tokens are set to DsGradient.NO_GRADIENT in init.
             */
            val bgPictureOverlayGradientByState: (selected: Boolean, state: TouchState) -> DsGradient =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedBgPictureOverlayGradient
                        selected == true && state == TouchState.Hovered -> selectedHoveredBgPictureOverlayGradient
                        selected == true && state == TouchState.Idle -> selectedIdleBgPictureOverlayGradient
                        selected == true && state == TouchState.Touched -> selectedTouchedBgPictureOverlayGradient
                        selected == false && state == TouchState.Focused -> unselectedFocusedBgPictureOverlayGradient
                        selected == false && state == TouchState.Hovered -> unselectedHoveredBgPictureOverlayGradient
                        selected == false && state == TouchState.Idle -> unselectedIdleBgPictureOverlayGradient
                        selected == false && state == TouchState.Touched -> unselectedTouchedBgPictureOverlayGradient

                        else -> unselectedTouchedBgPictureOverlayGradient
                    }
                }

            // Status Icon Tokens
            val statusIconColorKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SoleaColors =
                { enabled, selected, state ->
                    when {
                        // This lookup returns a SoleaColors key rather than a Color. Every status
                        // icon key token is SoleaColors.bypass.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedStatusIconColorKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedStatusIconColorKey

                        else -> enabledUnselectedTouchedStatusIconColorKey
                    }
                }

            // Icon Tokens
            val iconColorKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SoleaColors =
                { enabled, selected, state ->
                    when {
                        // Icon color keys follow the same 16-branch layout as the status icon
                        // keys. Every icon key token is SoleaColors.bypass.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedIconColorKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredIconColorKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleIconColorKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedIconColorKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedIconColorKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredIconColorKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleIconColorKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedIconColorKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedIconColorKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredIconColorKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleIconColorKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedIconColorKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedIconColorKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredIconColorKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleIconColorKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedIconColorKey

                        else -> enabledUnselectedTouchedIconColorKey
                    }
                }

            // Icon Tokens
            val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            /**
             * Token names follow the order enabled/disabled, then selected/unselected, then touch
             * state, matching the lookup branches. To change one combination, edit only its token;
             * the lookups need no change.
             */
            val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass

            // Status Icon Tokens
            val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            /**
             * Each status icon key here is a fixed val holding SoleaColors.bypass, so every
             * combination resolves to the same key.
             */
            val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass

            // Caption Tokens
            val disabledSelectedFocusedCaptionTextColor: Color = Color.Transparent
            /**
             * All caption colors are Color.Transparent, so captions look the same in every state.
             */
            val disabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent
            val disabledSelectedHoveredCaptionTextColor: Color = Color.Transparent
            val disabledUnselectedHoveredCaptionTextColor: Color = Color.Transparent
            val disabledSelectedIdleCaptionTextColor: Color = Color.Transparent
            val disabledUnselectedIdleCaptionTextColor: Color = Color.Transparent
            val disabledSelectedTouchedCaptionTextColor: Color = Color.Transparent
            val disabledUnselectedTouchedCaptionTextColor: Color = Color.Transparent
            val enabledSelectedFocusedCaptionTextColor: Color = Color.Transparent
            val enabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent
            val enabledSelectedHoveredCaptionTextColor: Color = Color.Transparent
            val enabledUnselectedHoveredCaptionTextColor: Color = Color.Transparent
            val enabledSelectedIdleCaptionTextColor: Color = Color.Transparent
            val enabledSelectedTouchedCaptionTextColor: Color = Color.Transparent

            // Superscript
            val disabledSelectedFocusedSuperscriptStyleKey: String = ""
            val disabledUnselectedFocusedSuperscriptStyleKey: String = ""
            val disabledSelectedHoveredSuperscriptStyleKey: String = ""
            val disabledUnselectedHoveredSuperscriptStyleKey: String = ""
            val disabledSelectedIdleSuperscriptStyleKey: String = ""
            val disabledUnselectedIdleSuperscriptStyleKey: String = ""
            val disabledSelectedTouchedSuperscriptStyleKey: String = ""
            val disabledUnselectedTouchedSuperscriptStyleKey: String = ""
            val enabledSelectedFocusedSuperscriptStyleKey: String = ""
            val enabledUnselectedFocusedSuperscriptStyleKey: String = ""
            val enabledSelectedHoveredSuperscriptStyleKey: String = ""
            val enabledSelectedIdleSuperscriptStyleKey: String = ""
            val enabledSelectedTouchedSuperscriptStyleKey: String = ""

            // Fill Tokens
            val disabledSelectedFocusedFillColor: Color = Color.Transparent
            /**
             * Fill tokens are fixed vals; giving one a different value changes only the branch
             * that names it.
             */
            val disabledUnselectedFocusedFillColor: Color = Color.Transparent
            val disabledSelectedHoveredFillColor: Color = Color.Transparent
            val disabledUnselectedHoveredFillColor: Color = Color.Transparent
            val disabledSelectedIdleFillColor: Color = Color.Transparent
            val disabledUnselectedIdleFillColor: Color = Color.Transparent
            val disabledSelectedTouchedFillColor: Color = Color.Transparent
            val disabledUnselectedTouchedFillColor: Color = Color.Transparent
            val enabledSelectedFocusedFillColor: Color = Color.Transparent
            val enabledUnselectedFocusedFillColor: Color = Color.Transparent
            val enabledSelectedHoveredFillColor: Color = Color.Transparent
            val enabledSelectedIdleFillColor: Color = Color.Transparent
            val enabledSelectedTouchedFillColor: Color = Color.Transparent

            /**
             * Kotlin runs property initializers and init blocks in declaration order, so these
             * assignments take effect after every token declared above and before the constructor
             * returns. Lookups invoked after construction therefore see these values.
             */
            init {
                // Default values of the remaining tokens
                // Icon Tokens
                enabledUnselectedHoveredIconColorKey = SoleaColors.bypass
                // Together with the icon keys declared above, these complete the 16 tokens read by
                // iconColorKeyByState.
                enabledUnselectedIdleIconColorKey = SoleaColors.bypass
                enabledUnselectedTouchedIconColorKey = SoleaColors.bypass

                // Status Icon Tokens
                enabledUnselectedHoveredStatusIconColorKey = SoleaColors.bypass
                // These complete the 16 tokens read by statusIconColorKeyByState.
                enabledUnselectedIdleStatusIconColorKey = SoleaColors.bypass
                enabledUnselectedTouchedStatusIconColorKey = SoleaColors.bypass

                // Caption Tokens
                enabledUnselectedIdleCaptionTextColor = Color.Transparent
                // These complete the caption colors read by captionTextColorByState.
                enabledUnselectedTouchedCaptionTextColor = Color.Transparent

                // Superscript
                enabledUnselectedHoveredSuperscriptStyleKey = ""
                enabledUnselectedIdleSuperscriptStyleKey = ""
                // These complete the keys read by superscriptStyleKeyByState.
                enabledUnselectedTouchedSuperscriptStyleKey = ""

                // Fill Tokens
                enabledUnselectedHoveredFillColor = Color.Transparent
                enabledUnselectedIdleFillColor = Color.Transparent
                // These complete the fill colors read by fillColorByState.
                enabledUnselectedTouchedFillColor = Color.Transparent

                // Gradients tokens
                unselectedTouchedFillGradient = DsGradient.NO_GRADIENT
                // The first eight assignments cover every selected and touch state combination
                // read by fillGradientByState. The next eight cover those read by
                // bgPictureOverlayGradientByState.
                unselectedFocusedFillGradient = DsGradient.NO_GRADIENT
                unselectedHoveredFillGradient = DsGradient.NO_GRADIENT
                unselectedIdleFillGradient = DsGradient.NO_GRADIENT
                selectedTouchedFillGradient = DsGradient.NO_GRADIENT
                selectedFocusedFillGradient = DsGradient.NO_GRADIENT
                selectedHoveredFillGradient = DsGradient.NO_GRADIENT
                selectedIdleFillGradient = DsGradient.NO_GRADIENT
                unselectedTouchedBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                unselectedFocusedBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                unselectedHoveredBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                unselectedIdleBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                selectedTouchedBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                selectedFocusedBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                selectedHoveredBgPictureOverlayGradient = DsGradient.NO_GRADIENT
                selectedIdleBgPictureOverlayGradient = DsGradient.NO_GRADIENT
            }
        }
    }
}
