package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {
    @Immutable
    class Style {

        /**
         * Screech overrides only the gradient, picture and icon opacities and the
         * enabled-unselected touched set. Any other member it is asked for comes from BaseStyle.
         */
        @Immutable
        object Screech : BaseStyle() {
            override val unselectedFocusedFillGradient: DsGradient = ScreechUnselectedFocusedFillGradient
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient =
                ScreechUnselectedFocusedBgPictureOverlayGradient
            /**
             * Every Screech background-picture opacity is 0.3 across idle, hovered, focused and
             * touched states. A per-state change has to be made on each matching line.
             */
            override val unselectedFocusedBgPictureOpacity: Float = 0.3f
            override val unselectedFocusedIconOpacity: Float = 1.0f
            override val selectedIdleFillGradient: DsGradient = ScreechSelectedIdleFillGradient
            override val selectedIdleBgPictureOverlayGradient: DsGradient =
                ScreechSelectedIdleBgPictureOverlayGradient
            override val selectedIdleBgPictureOpacity: Float = 0.3f
            override val selectedIdleIconOpacity: Float = 1.0f
            override val selectedHoveredFillGradient: DsGradient = ScreechSelectedHoveredFillGradient
            override val selectedHoveredBgPictureOverlayGradient: DsGradient =
                ScreechSelectedHoveredBgPictureOverlayGradient
            override val selectedHoveredBgPictureOpacity: Float = 0.3f
            override val selectedHoveredIconOpacity: Float = 1.0f
            override val selectedFocusedFillGradient: DsGradient = ScreechSelectedFocusedFillGradient
            override val selectedFocusedBgPictureOverlayGradient: DsGradient =
                ScreechSelectedFocusedBgPictureOverlayGradient
            override val selectedFocusedBgPictureOpacity: Float = 0.3f
            override val selectedFocusedIconOpacity: Float = 1.0f
            override val selectedTouchedFillGradient: DsGradient = ScreechSelectedTouchedFillGradient
            override val selectedTouchedBgPictureOverlayGradient: DsGradient =
                ScreechSelectedTouchedBgPictureOverlayGradient
            override val selectedTouchedBgPictureOpacity: Float = 0.3f
            override val selectedTouchedIconOpacity: Float = 1.0f
            /**
             * Superscript keys follow the pattern
             * "enabled|disabled.selected|unselected.idle|hovered|focused|touched". Each key
             * repeats its own property's state prefix, so a renamed state must change the property
             * name and the string together.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String = "enabled.unselected.idle"
            /**
             * Color(Long) reads 0xAARRGGBB. An alpha byte of 00 makes this fill fully transparent,
             * so its RGB part has no visible effect.
             */
            override val enabledUnselectedTouchedFillColor: Color = Color(0x00FFFFFF)
            override val enabledUnselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.OnTrayTertiary
            /**
             * Opaque mid grey, with alpha FF and each channel at 0x80 (128 of 255).
             */
            override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF808080)
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleScreechTouched
            override val enabledUnselectedTouchedSuperscriptStyleKey: String =
                "enabled.unselected.touched"
            override val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override val unselectedTouchedFillGradient: DsGradient = ScreechUnselectedTouchedFillGradient
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient =
                ScreechUnselectedTouchedBgPictureOverlayGradient
            override val unselectedTouchedIconOpacity: Float = 1.0f
            override val unselectedHoveredFillGradient: DsGradient = ScreechUnselectedHoveredFillGradient
            override val unselectedHoveredBgPictureOverlayGradient: DsGradient =
                ScreechUnselectedHoveredBgPictureOverlayGradient
            override val unselectedHoveredBgPictureOpacity: Float = 0.3f
            override val unselectedHoveredIconOpacity: Float = 1.0f
            override val unselectedIdleFillGradient: DsGradient = ScreechUnselectedIdleFillGradient
            override val unselectedIdleBgPictureOverlayGradient: DsGradient =
                ScreechUnselectedIdleBgPictureOverlayGradient
            override val unselectedIdleBgPictureOpacity: Float = 0.3f
            override val unselectedIdleIconOpacity: Float = 1.0f
        }

        /**
         * Spark sets far more members than Screech: fill colors, caption colors, icon and status
         * keys, and superscript keys for both enabled and disabled states. Its members are in no
         * particular order and are resolved by name, so reordering them changes nothing.
         */
        @Immutable
        object Spark : BaseStyle() {
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                SoleaColors.OnTrayTertiary
            override val enabledSelectedHoveredSuperscriptStyleKey: String = "enabled.selected.hovered"
            override val enabledUnselectedTouchedSuperscriptStyleKey: String =
                "enabled.unselected.touched"
            override val disabledSelectedTouchedCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledSelectedFocusedSuperscriptStyleKey: String = "enabled.selected.focused"
            override val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.OnTrayTertiary
            override val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.OnTraySecondary
            /**
             * Alpha 0x1A is 26 of 255, about 10 percent white over whatever lies below. Hovered
             * and focused unselected use this; idle and touched unselected use alpha 00 instead.
             */
            override val enabledUnselectedHoveredFillColor: Color = Color(0x1AFFFFFF)
            override val disabledUnselectedHoveredFillColor: Color = Color(0x00FFFFFF)
            override val enabledUnselectedHoveredSuperscriptStyleKey: String =
                "enabled.unselected.hovered"
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.StyleSparkDisabledUnselectedIdle
            /**
             * enabledOpacity and disabledOpacity form a pair: 1.0 when enabled and 0.4 when
             * disabled.
             */
            override val enabledOpacity: Float = 1.0f
            override val enabledUnselectedTouchedFillColor: Color = Color(0x00FFFFFF)
            /**
             * The selected fills share one RGB value and vary only alpha. Idle uses 0x33 (51/255,
             * 20 percent), while hovered, focused and touched use 0x4D (77/255, about 30 percent).
             * Disabled selected uses 0x1A (about 10 percent), except hovered, which stays at 0x33.
             */
            override val enabledSelectedIdleFillColor: Color = Color(0x33003D7A)
            override val disabledSelectedHoveredStatusIconOpacity: Float = 0.75f
            /**
             * Alpha 0x99 is 153 of 255, 60 percent white. This is the only disabled caption color
             * here below full or 0xCC opacity.
             */
            override val disabledUnselectedIdleCaptionTextColor: Color = Color(0x99FFFFFF)
            override val disabledSelectedFocusedStatusIconOpacity: Float = 0.75f
            override val enabledSelectedIdleSuperscriptStyleKey: String = "enabled.selected.idle"
            override val enabledSelectedFocusedStatusIconOpacity: Float = 0.75f
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.StyleSparkEngaged
            override val enabledSelectedTouchedSuperscriptStyleKey: String = "enabled.selected.touched"
            override val disabledUnselectedHoveredSuperscriptStyleKey: String =
                "disabled.unselected.hovered"
            override val enabledUnselectedFocusedSuperscriptStyleKey: String =
                "enabled.unselected.focused"
            override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)
            /**
             * This is declared with the concrete gradient type, not DsGradient. Kotlin lets a val
             * override narrow its type, so code holding Spark directly sees the specific type,
             * while code going through BaseStyle sees the base declaration. The same applies to
             * the other Spark*Gradient overrides below.
             */
            override val selectedIdleFillGradient: SparkSelectedIdleFillGradient =
                SparkSelectedIdleFillGradient
            override val selectedIdleIconOpacity: Float = 1.0f
            override val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f
            override val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.OnTrayTertiary
            /**
             * 0xCC is 204 of 255, a light grey used for focused and touched unselected captions.
             * Idle and hovered use white.
             */
            override val enabledUnselectedFocusedCaptionTextColor: Color = Color(0xFFCCCCCC)
            override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFFCCCCCC)
            override val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val disabledUnselectedTouchedFillColor: Color = Color(0x1A003D7A)
            override val selectedHoveredFillGradient: SparkSelectedHoveredFillGradient =
                SparkSelectedHoveredFillGradient
            override val enabledSelectedFocusedFillColor: Color = Color(0x4D003D7A)
            /**
             * Status icons in Spark use 0.75 opacity in every state that sets one, enabled or
             * disabled, selected or unselected. Color badges stay at 1.0.
             */
            override val enabledUnselectedFocusedStatusIconOpacity: Float = 0.75f
            override val disabledUnselectedFocusedFillColor: Color = Color(0x00FFFFFF)
            override val unselectedIdleFillGradient: DsGradient = SparkUnselectedIdleFillGradient
            override val disabledSelectedFocusedFillColor: Color = Color(0x1A003D7A)
            /**
             * Spark lowers the background picture to 0.2 for hovered and focused unselected, but
             * keeps 0.3 for unselected idle. Screech uses 0.3 in all cases.
             */
            override val unselectedHoveredBgPictureOpacity: Float = 0.2f
            override val enabledSelectedIdleCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledSelectedIdleStatusIconOpacity: Float = 0.75f
            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.OnTrayTertiary
            override val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val enabledSelectedFocusedColorBadgeOpacity: Float = 1.0f
            override val selectedFocusedFillGradient: SparkSelectedFocusedFillGradient =
                SparkSelectedFocusedFillGradient
            /**
             * Disabled states get their own superscript keys, prefixed "disabled." instead of
             * "enabled.". A lookup keyed on these strings must handle both prefixes.
             */
            override val disabledSelectedIdleSuperscriptStyleKey: String = "disabled.selected.idle"
            override val enabledUnselectedIdleCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val disabledSelectedHoveredFillColor: Color = Color(0x33003D7A)
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override val disabledUnselectedIdleSuperscriptStyleKey: String = "disabled.unselected.idle"
            override val disabledUnselectedFocusedSuperscriptStyleKey: String =
                "disabled.unselected.focused"
            override val disabledSelectedFocusedSuperscriptStyleKey: String =
                "disabled.selected.focused"
            override val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f
            override val unselectedHoveredIconOpacity: Float = 1.0f
            override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xFFCCCCCC)
            override val selectedHoveredIconOpacity: Float = 1.0f
            override val unselectedFocusedIconOpacity: Float = 1.0f
            override val selectedTouchedIconOpacity: Float = 1.0f
            override val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val disabledSelectedTouchedFillColor: Color = Color(0x1A003D7A)
            override val disabledUnselectedIdleFillColor: Color = Color(0x00FFFFFF)
            override val unselectedFocusedBgPictureOpacity: Float = 0.2f
            /**
             * 0.4 is the disabled counterpart of enabledOpacity's 1.0, so disabled content keeps
             * 40 percent of its opacity.
             */
            override val disabledOpacity: Float = 0.4f
            override val disabledSelectedFocusedCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val disabledSelectedIdleCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val unselectedTouchedIconOpacity: Float = 1.0f
            override val disabledSelectedIdleStatusIconOpacity: Float = 0.75f
            override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val disabledSelectedTouchedStatusIconOpacity: Float = 0.75f
            override val disabledSelectedIdleFillColor: Color = Color(0x1A003D7A)
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val selectedIdleBgPictureOverlayGradient: SparkSelectedIdleBgPictureOverlayGradient =
                SparkSelectedIdleBgPictureOverlayGradient
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val enabledUnselectedTouchedIconColorKey: SoleaColors =
                SoleaColors.OnTrayTertiary
            override val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.OnTrayTertiary
            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.OnTraySecondary
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val enabledSelectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledUnselectedIdleFillColor: Color = Color(0x00FFFFFF)
            override val enabledSelectedTouchedStatusIconOpacity: Float = 0.75f
            override val disabledSelectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val selectedFocusedBgPictureOverlayGradient: SparkSelectedFocusedBgPictureOverlayGradient =
                SparkSelectedFocusedBgPictureOverlayGradient
            /**
             * Unselected touched and focused fill gradients stay typed as DsGradient, unlike the
             * selected ones above. Either form satisfies the BaseStyle declaration.
             */
            override val unselectedTouchedFillGradient: DsGradient = SparkUnselectedTouchedFillGradient
            override val unselectedFocusedFillGradient: DsGradient = SparkUnselectedFocusedFillGradient
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val unselectedTouchedBgPictureOverlayGradient: SparkUnselectedTouchedBgPictureOverlayGradient =
                SparkUnselectedTouchedBgPictureOverlayGradient
            override val unselectedHoveredFillGradient: DsGradient = SparkUnselectedHoveredFillGradient
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                SoleaColors.OnTrayTertiary
            override val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedTouchedFillColor: Color = Color(0x4D003D7A)
            override val enabledUnselectedFocusedColorBadgeOpacity: Float = 1.0f
            override val selectedTouchedBgPictureOverlayGradient: SparkSelectedTouchedBgPictureOverlayGradient =
                SparkSelectedTouchedBgPictureOverlayGradient
            override val disabledSelectedTouchedSuperscriptStyleKey: String =
                "disabled.selected.touched"
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val unselectedIdleBgPictureOverlayGradient: SparkUnselectedIdleBgPictureOverlayGradient =
                SparkUnselectedIdleBgPictureOverlayGradient
            override val disabledSelectedHoveredSuperscriptStyleKey: String =
                "disabled.selected.hovered"
            override val unselectedHoveredBgPictureOverlayGradient: SparkUnselectedHoveredBgPictureOverlayGradient =
                SparkUnselectedHoveredBgPictureOverlayGradient
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val selectedTouchedFillGradient: SparkSelectedTouchedFillGradient =
                SparkSelectedTouchedFillGradient
            override val unselectedFocusedBgPictureOverlayGradient: SparkUnselectedFocusedBgPictureOverlayGradient =
                SparkUnselectedFocusedBgPictureOverlayGradient
            /**
             * Icon opacities are 1.0 in every state of both styles, so the fill and status-icon
             * values carry all the per-state variation.
             */
            override val unselectedIdleBgPictureOpacity: Float = 0.3f
            override val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val unselectedIdleIconOpacity: Float = 1.0f
            override val disabledUnselectedTouchedSuperscriptStyleKey: String =
                "disabled.unselected.touched"
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkDisabledUnselectedIdle
            override val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.OnTrayTertiary
            override val enabledSelectedFocusedCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledSelectedHoveredFillColor: Color = Color(0x4D003D7A)
            override val enabledSelectedHoveredStatusIconOpacity: Float = 0.75f
            override val enabledSelectedTouchedCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f
            override val enabledUnselectedFocusedFillColor: Color = Color(0x1AFFFFFF)
            override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.OnTrayPrimary
            override val enabledUnselectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)
            override val enabledUnselectedHoveredStatusIconOpacity: Float = 0.75f
            override val enabledUnselectedIdleSuperscriptStyleKey: String = "enabled.unselected.idle"
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                SoleaColors.StyleSparkEngaged
            override val enabledUnselectedTouchedStatusIconOpacity: Float = 0.75f
            override val selectedFocusedIconOpacity: Float = 1.0f
            override val selectedHoveredBgPictureOverlayGradient: SparkSelectedHoveredBgPictureOverlayGradient =
                SparkSelectedHoveredBgPictureOverlayGradient
        }
    }
}
