package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Organism component: DsControlButton
 */
@Immutable
class DsControlButton {

    /**
     * Style System — DsControlButton
     *
     * Все визуальные параметры DsControlButton в зависимости от state + selected.
     */
    @Immutable
    class Style {

        /**
         * Spark Platform стили.
         */
        @Immutable
        object Spark : BaseStyle() {
            // --- enabled.unselected.idle ---
            override val enabledUnselectedIdleSuperscriptStyleKey: String = "labelXsCaps"

            // --- enabled.unselected.touched ---
            override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            /**
             * Spark sets only this touched group and the idle superscript key among the enabled
             * and disabled values, so every other such value comes from BaseStyle. Touched icons
             * here use SoleaColors.DEFAULT, where Tremor uses PRIMARY and SECONDARY.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override val enabledUnselectedTouchedFillColor: Color = Color(0xFF25302E)
            override val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.DEFAULT
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.DEFAULT
            override val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f
            override val enabledUnselectedTouchedSuperscriptStyleKey: String = "labelXs"

            // --- selectedFocused ---
            override val selectedFocusedBgPictureOpacity: Float get() = 0.0f
            /**
             * The selected BgPictureOpacity values in Spark are getters with no backing field that
             * return 0 on every read. The unselected groups store 0f in a field instead, and both
             * read the same. This gradient's type is inferred, and because the property is public
             * Kotlin exposes it as DsGradient, not as the anonymous type.
             */
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedFocusedFillGradient = object : DsGradient() {}
            override val selectedFocusedIconOpacity: Float = 1.0f

            // --- selectedHovered ---
            override val selectedHoveredBgPictureOpacity: Float get() = 0.0f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedHoveredFillGradient = object : DsGradient() {}
            override val selectedHoveredIconOpacity: Float = 1.0f

            // --- selectedIdle ---
            override val selectedIdleBgPictureOpacity: Float get() = 0.0f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedIdleFillGradient = object : DsGradient() {}
            override val selectedIdleIconOpacity: Float = 1.0f

            // --- selectedTouched ---
            override val selectedTouchedBgPictureOpacity: Float get() = 0.0f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedTouchedFillGradient = object : DsGradient() {}
            override val selectedTouchedIconOpacity: Float = 1.0f

            // --- unselectedFocused ---
            override val unselectedFocusedBgPictureOpacity: Float = 0f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            /**
             * The explicit type here is the same DsGradient that inference gives the selected
             * groups.
             */
            override val unselectedFocusedFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedFocusedIconOpacity: Float = 1.0f

            // --- unselectedHovered ---
            override val unselectedHoveredBgPictureOpacity: Float = 0f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedHoveredFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedHoveredIconOpacity: Float = 1.0f

            // --- unselectedIdle ---
            override val unselectedIdleBgPictureOpacity: Float = 0f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedIdleFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedIdleIconOpacity: Float = 1.0f

            // --- unselectedTouched ---
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedTouchedFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedTouchedIconOpacity: Float = 1.0f
        }

        /**
         * Tremor Platform стили.
         */
        @Immutable
        object Tremor : BaseStyle() {
            // --- general ---
            override val disabledOpacity: Float = 0.4f

            // --- disabled.selected.focused ---
            override val disabledSelectedFocusedCaptionTextColor: Color = Color(0xFF758681)
            /**
             * The disabled groups pair with disabledOpacity 0.4, and the enabled groups with
             * enabledOpacity 1.0. These two are the only general values Tremor sets.
             */
            override val disabledSelectedFocusedFillColor: Color = Color(0xFF252726)
            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            /**
             * Status icons in disabled selected states drop to 0.40. The disabled unselected
             * groups set no StatusIconOpacity, so they take BaseStyle's value.
             */
            override val disabledSelectedFocusedStatusIconOpacity: Float = 0.40f
            override val disabledSelectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.selected.hovered ---
            override val disabledSelectedHoveredCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedHoveredFillColor: Color = Color(0xFF252726)
            override val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedHoveredStatusIconOpacity: Float = 0.40f
            /**
             * Hovered uses the caps key, while the other disabled selected states use
             * "bodyXsBold".
             */
            override val disabledSelectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.selected.idle ---
            override val disabledSelectedIdleCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedIdleFillColor: Color = Color(0xFF252726)
            override val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedIdleStatusIconOpacity: Float = 0.40f
            override val disabledSelectedIdleSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.selected.touched ---
            override val disabledSelectedTouchedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedTouchedFillColor: Color = Color(0xFF252726)
            override val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedTouchedStatusIconOpacity: Float = 0.40f
            override val disabledSelectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.unselected.focused ---
            override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedFocusedFillColor: Color = Color(0xFF252726)
            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedFocusedSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.hovered ---
            override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedHoveredFillColor: Color = Color(0xFF252726)
            override val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.idle ---
            override val disabledUnselectedIdleCaptionTextColor: Color = Color(0xFF758681)
            /**
             * The alpha byte 00 makes this fill fully transparent, so disabled unselected idle
             * draws no fill. The other disabled states use the opaque 0xFF252726.
             */
            override val disabledUnselectedIdleFillColor: Color = Color(0x00000000)
            override val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedIdleSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.touched ---
            override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedTouchedFillColor: Color = Color(0xFF252726)
            /**
             * Touched switches the icon to PRIMARY_ON_DARK, matching the disabled selected states
             * rather than the other disabled unselected states, which use SECONDARY_ON_DARK.
             */
            override val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- general ---
            override val enabledOpacity: Float = 1.0f

            // --- enabled.selected.focused ---
            override val enabledSelectedFocusedCaptionTextColor: Color = Color(0xFF27E1B2)
            /**
             * Focused states, selected or unselected, lower the color badge to 0.60. Every other
             * enabled state keeps it at 1.0.
             */
            override val enabledSelectedFocusedColorBadgeOpacity: Float = 0.60f
            override val enabledSelectedFocusedFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f
            override val enabledSelectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.hovered ---
            override val enabledSelectedHoveredCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedHoveredFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f
            override val enabledSelectedHoveredSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.idle ---
            override val enabledSelectedIdleCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedIdleFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedIdleStatusIconOpacity: Float = 1.0f
            override val enabledSelectedIdleSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.touched ---
            override val enabledSelectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedTouchedFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f
            override val enabledSelectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.unselected.focused ---
            override val enabledUnselectedFocusedCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledUnselectedFocusedColorBadgeOpacity: Float = 0.60f
            override val enabledUnselectedFocusedFillColor: Color = Color(0xFF25302E)
            /**
             * Enabled unselected icons use SECONDARY, except in the touched state.
             */
            override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedFocusedStatusIconOpacity: Float = 1.0f
            override val enabledUnselectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.unselected.hovered ---
            override val enabledUnselectedHoveredCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f
            override val enabledUnselectedHoveredFillColor: Color = Color(0xFF25302E)
            override val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedHoveredStatusIconOpacity: Float = 1.0f
            override val enabledUnselectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- enabled.unselected.idle ---
            override val enabledUnselectedIdleCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f
            /**
             * This fill is transparent, as in the disabled idle case. The caption color stays the
             * opaque 0xFF27E1B2 used by every enabled state.
             */
            override val enabledUnselectedIdleFillColor: Color = Color(0x00000000)
            override val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            /**
             * No StatusIconOpacity is set for enabled unselected idle, so BaseStyle's value
             * applies.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- enabled.unselected.touched ---
            override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override val enabledUnselectedTouchedFillColor: Color = Color(0xFF25302E)
            /**
             * Touched takes PRIMARY for the icon, like the selected states, while the status icon
             * stays SECONDARY.
             */
            override val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f
            override val enabledUnselectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- selectedFocused ---
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedFocusedFillGradient = object : DsGradient() {}
            override val selectedFocusedIconOpacity: Float = 1.0f

            // --- selectedHovered ---
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedHoveredFillGradient = object : DsGradient() {}
            override val selectedHoveredIconOpacity: Float = 1.0f

            // --- selectedIdle ---
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedIdleFillGradient = object : DsGradient() {}
            override val selectedIdleIconOpacity: Float = 1.0f

            // --- selectedTouched ---
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedTouchedFillGradient = object : DsGradient() {}
            override val selectedTouchedIconOpacity: Float = 1.0f

            // --- unselectedFocused ---
            override val unselectedFocusedBgPictureOpacity: Float = 0f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedFocusedFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedFocusedIconOpacity: Float = 1.0f

            // --- unselectedHovered ---
            override val unselectedHoveredBgPictureOpacity: Float = 0f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedHoveredFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedHoveredIconOpacity: Float = 1.0f

            // --- unselectedIdle ---
            override val unselectedIdleBgPictureOpacity: Float = 0f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedIdleFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedIdleIconOpacity: Float = 1.0f

            // --- unselectedTouched ---
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedTouchedFillGradient: DsGradient = object : DsGradient() {}
            override val unselectedTouchedIconOpacity: Float = 1.0f
        }
    }
}
