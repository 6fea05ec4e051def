package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

// This file holds a middle section of the DsControlButton class, covering the
// BaseStyle nested inside Style: its colour, icon, superscript and opacity values.
// The members below are declared in other sections and are used by this one:
//   public val enabledUnselectedIdleSuperscriptStyleKey: String
//   public val enabledUnselectedTouchedCaptionTextColor: Color
//   public val enabledUnselectedTouchedFillColor: Color
//   public val enabledUnselectedTouchedIconColorKey: SoleaColors
//   public val enabledUnselectedTouchedStatusIconColorKey: SoleaColors
//   public val enabledUnselectedTouchedSuperscriptStyleKey: String
//   public val selectedFocusedBgPictureOverlayGradient: DsGradient
//   public val selectedFocusedFillGradient: DsGradient
//   public val selectedHoveredBgPictureOverlayGradient: DsGradient
//   public val selectedHoveredFillGradient: DsGradient
@Immutable
public class DsControlButton {
    @Immutable
    public class Style {
        /**
         * Every constructor argument is required and none has a default, so each call must supply
         * all of them. The enabledUnselectedIdle status icon and icon keys come last, out of the
         * order the other states follow. Positional calls must therefore match this exact order,
         * and named arguments avoid mixing them up. Icon and status icon colours are passed as
         * SoleaColors keys, while fill and caption colours are given as concrete Color values.
         */
        @Immutable
        public open class BaseStyle(
            public val disabledSelectedIdleIconColorKey: SoleaColors,
            public val disabledSelectedIdleStatusIconColorKey: SoleaColors,
            public val disabledSelectedIdleSuperscriptStyleKey: String,
            public val disabledSelectedIdleFillColor: Color,
            public val disabledSelectedIdleCaptionTextColor: Color,
            public val disabledSelectedHoveredIconColorKey: SoleaColors,
            public val disabledSelectedHoveredStatusIconColorKey: SoleaColors,
            public val disabledSelectedHoveredSuperscriptStyleKey: String,
            public val disabledSelectedHoveredFillColor: Color,
            public val disabledSelectedHoveredCaptionTextColor: Color,
            public val disabledSelectedFocusedIconColorKey: SoleaColors,
            public val disabledSelectedFocusedStatusIconColorKey: SoleaColors,
            public val disabledSelectedFocusedSuperscriptStyleKey: String,
            public val disabledSelectedFocusedFillColor: Color,
            public val disabledSelectedFocusedCaptionTextColor: Color,
            public val disabledSelectedTouchedIconColorKey: SoleaColors,
            public val disabledSelectedTouchedStatusIconColorKey: SoleaColors,
            public val disabledSelectedTouchedSuperscriptStyleKey: String,
            public val disabledSelectedTouchedFillColor: Color,
            public val disabledSelectedTouchedCaptionTextColor: Color,
            public val disabledUnselectedIdleIconColorKey: SoleaColors,
            public val disabledUnselectedIdleStatusIconColorKey: SoleaColors,
            public val disabledUnselectedIdleSuperscriptStyleKey: String,
            public val disabledUnselectedIdleFillColor: Color,
            public val disabledUnselectedIdleCaptionTextColor: Color,
            public val disabledUnselectedHoveredIconColorKey: SoleaColors,
            public val disabledUnselectedHoveredStatusIconColorKey: SoleaColors,
            public val disabledUnselectedHoveredSuperscriptStyleKey: String,
            public val disabledUnselectedHoveredFillColor: Color,
            public val disabledUnselectedHoveredCaptionTextColor: Color,
            public val disabledUnselectedFocusedIconColorKey: SoleaColors,
            public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors,
            public val disabledUnselectedFocusedSuperscriptStyleKey: String,
            public val disabledUnselectedFocusedFillColor: Color,
            public val disabledUnselectedFocusedCaptionTextColor: Color,
            public val disabledUnselectedTouchedIconColorKey: SoleaColors,
            public val disabledUnselectedTouchedStatusIconColorKey: SoleaColors,
            public val disabledUnselectedTouchedSuperscriptStyleKey: String,
            public val disabledUnselectedTouchedFillColor: Color,
            public val disabledUnselectedTouchedCaptionTextColor: Color,
            public val enabledSelectedIdleIconColorKey: SoleaColors,
            public val enabledSelectedIdleStatusIconColorKey: SoleaColors,
            public val enabledSelectedIdleSuperscriptStyleKey: String,
            public val enabledSelectedIdleFillColor: Color,
            public val enabledSelectedIdleCaptionTextColor: Color,
            public val enabledSelectedHoveredIconColorKey: SoleaColors,
            public val enabledSelectedHoveredStatusIconColorKey: SoleaColors,
            public val enabledSelectedHoveredSuperscriptStyleKey: String,
            public val enabledSelectedHoveredFillColor: Color,
            public val enabledSelectedHoveredCaptionTextColor: Color,
            public val enabledSelectedFocusedIconColorKey: SoleaColors,
            public val enabledSelectedFocusedStatusIconColorKey: SoleaColors,
            public val enabledSelectedFocusedSuperscriptStyleKey: String,
            public val enabledSelectedFocusedFillColor: Color,
            public val enabledSelectedFocusedCaptionTextColor: Color,
            public val enabledSelectedTouchedIconColorKey: SoleaColors,
            public val enabledSelectedTouchedStatusIconColorKey: SoleaColors,
            public val enabledSelectedTouchedSuperscriptStyleKey: String,
            public val enabledSelectedTouchedFillColor: Color,
            public val enabledSelectedTouchedCaptionTextColor: Color,
            public val enabledUnselectedFocusedIconColorKey: SoleaColors,
            public val enabledUnselectedFocusedStatusIconColorKey: SoleaColors,
            public val enabledUnselectedFocusedSuperscriptStyleKey: String,
            public val enabledUnselectedFocusedFillColor: Color,
            public val enabledUnselectedFocusedCaptionTextColor: Color,
            public val enabledUnselectedIdleFillColor: Color,
            public val enabledUnselectedIdleCaptionTextColor: Color,
            public val enabledUnselectedHoveredIconColorKey: SoleaColors,
            public val enabledUnselectedHoveredStatusIconColorKey: SoleaColors,
            public val enabledUnselectedHoveredSuperscriptStyleKey: String,
            public val enabledUnselectedHoveredFillColor: Color,
            public val enabledUnselectedHoveredCaptionTextColor: Color,
            public val enabledUnselectedIdleStatusIconColorKey: SoleaColors,
            public val enabledUnselectedIdleIconColorKey: SoleaColors,
        ) {
            // Of the opacity values, only disabledOpacity and enabledOpacity are open, so these
            // two are the only ones a subclass can change. Each is a getter with no backing field
            // and returns 0f unless overridden.
            public open val disabledOpacity: Float get() = 0f
            // The per-state opacities from here on are final, so they return 0f for this class and
            // every subclass.
            public val disabledSelectedIdleStatusIconOpacity: Float get() = 0f
            public val disabledSelectedHoveredStatusIconOpacity: Float get() = 0f
            public val disabledSelectedFocusedStatusIconOpacity: Float get() = 0f
            public val disabledSelectedTouchedStatusIconOpacity: Float get() = 0f
            // Overriding enabledOpacity leaves the per-state enabled opacities below unchanged,
            // because none of them read it.
            public open val enabledOpacity: Float get() = 0f
            public val enabledSelectedIdleStatusIconOpacity: Float get() = 0f
            public val enabledSelectedIdleColorBadgeOpacity: Float get() = 0f
            public val enabledSelectedHoveredStatusIconOpacity: Float get() = 0f
            public val enabledSelectedHoveredColorBadgeOpacity: Float get() = 0f
            public val enabledSelectedFocusedStatusIconOpacity: Float get() = 0f
            public val enabledSelectedFocusedColorBadgeOpacity: Float get() = 0f
            public val enabledSelectedTouchedStatusIconOpacity: Float get() = 0f
            public val enabledSelectedTouchedColorBadgeOpacity: Float get() = 0f
            public val enabledUnselectedFocusedStatusIconOpacity: Float get() = 0f
            public val enabledUnselectedFocusedColorBadgeOpacity: Float get() = 0f
            public val enabledUnselectedHoveredStatusIconOpacity: Float get() = 0f
            public val enabledUnselectedHoveredColorBadgeOpacity: Float get() = 0f
            public val enabledUnselectedIdleColorBadgeOpacity: Float get() = 0f
            public val enabledUnselectedTouchedStatusIconOpacity: Float get() = 0f
            public val enabledUnselectedTouchedColorBadgeOpacity: Float get() = 0f
            // These selected opacities carry no enabled or disabled prefix, unlike the rest, and
            // are also fixed at 0f.
            public val selectedFocusedBgPictureOpacity: Float get() = 0f
            public val selectedFocusedIconOpacity: Float get() = 0f
            public val selectedHoveredBgPictureOpacity: Float get() = 0f
            public val selectedHoveredIconOpacity: Float get() = 0f
            public val selectedIdleBgPictureOpacity: Float get() = 0f
        }
    }
}
