package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsControlButton {
    @Immutable
    public class Style {
        @Immutable
        public open class BaseStyle {
            public open val selectedIdleBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val selectedTouchedBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val unselectedIdleBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val unselectedTouchedBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val unselectedHoveredBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val unselectedFocusedBgPictureOverlayGradient: DsGradient = DsGradient()

            public open val selectedIdleFillGradient: DsGradient = DsGradient()

            public open val unselectedIdleFillGradient: DsGradient = DsGradient()

            public open val selectedTouchedFillGradient: DsGradient = DsGradient()

            public open val unselectedTouchedFillGradient: DsGradient = DsGradient()

            public open val unselectedHoveredFillGradient: DsGradient = DsGradient()

            public open val unselectedFocusedFillGradient: DsGradient = DsGradient()

            /**
             * This class has no selected-idle, selected-hovered or selected-focused
             * BgPictureOpacity member, so no style can override one for those states.
             */
            public open val unselectedIdleBgPictureOpacity: Float = 0.0f

            public open val selectedIdleIconOpacity: Float = 0.0f

            public open val unselectedIdleIconOpacity: Float = 0.0f

            public open val selectedTouchedIconOpacity: Float = 0.0f

            public open val unselectedTouchedIconOpacity: Float = 0.0f

            public open val selectedTouchedBgPictureOpacity: Float = 0.0f

            public open val unselectedHoveredIconOpacity: Float = 0.0f

            public open val unselectedFocusedIconOpacity: Float = 0.0f

            public open val unselectedHoveredBgPictureOpacity: Float = 0.0f

            public open val unselectedFocusedBgPictureOpacity: Float = 0.0f
        }

        @Immutable
        public object Grimace : BaseStyle() {
            /**
             * object : DsGradient() {} makes an anonymous subclass. DsGradient must therefore stay
             * open and keep an accessible no-argument constructor, or every such line here stops
             * compiling.
             */
            public override val selectedIdleBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedIdleIconOpacity: Float = 1.0f
            public override val selectedIdleFillGradient: DsGradient =
                object : DsGradient() {}

            /**
             * Touched halves the icon opacity (0.5f) against idle, hovered and focused (1.0f). The
             * unselected states below follow the same rule.
             */
            public override val selectedTouchedIconOpacity: Float = 0.5f
            public override val selectedTouchedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedTouchedFillGradient: DsGradient =
                object : DsGradient() {}

            /**
             * These selected hovered and focused members are plain vals, not overrides, because
             * BaseStyle declares no such members. They are reachable only through Grimace, never
             * through a BaseStyle reference.
             */
            public val selectedHoveredIconOpacity: Float = 1.0f
            public val selectedHoveredBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public val selectedFocusedIconOpacity: Float = 1.0f
            public val selectedHoveredFillGradient: DsGradient =
                object : DsGradient() {}

            public val selectedFocusedFillGradient: DsGradient =
                object : DsGradient() {}

            public val selectedFocusedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedIdleBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            /**
             * The unselected fill gradients are plain DsGradient(), the same value BaseStyle
             * already supplies. Only the overlay gradients use the anonymous-subclass form.
             */
            public override val unselectedIdleFillGradient: DsGradient = DsGradient()

            /**
             * Unselected idle, hovered and focused all show the background picture at 0.5f.
             */
            public override val unselectedIdleBgPictureOpacity: Float = 0.5f
            public override val unselectedIdleIconOpacity: Float = 1.0f
            public override val unselectedTouchedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedTouchedFillGradient: DsGradient =
                DsGradient()

            public override val unselectedTouchedIconOpacity: Float = 0.5f
            public override val unselectedHoveredBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedHoveredFillGradient: DsGradient =
                DsGradient()

            public override val unselectedHoveredIconOpacity: Float = 1.0f
            public override val unselectedHoveredBgPictureOpacity: Float = 0.5f
            public override val unselectedFocusedIconOpacity: Float = 1.0f
            public override val unselectedFocusedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedFocusedBgPictureOpacity: Float = 0.5f
            public override val unselectedFocusedFillGradient: DsGradient =
                DsGradient()

            /**
             * Plain Floats kept beside the per-state values. Nothing in this object applies them
             * to the colors below.
             */
            public val disabledOpacity: Float = 0.5f
            public val enabledOpacity: Float = 1.0f
            /**
             * Each disabled fill color equals its enabled counterpart value for value. They are
             * separate constants, so editing one set does not change the other.
             */
            public val disabledSelectedIdleFillColor: Long = 0x1A3ae460L

            public val disabledSelectedTouchedFillColor: Long = 0x0D3ae460L

            public val disabledSelectedHoveredFillColor: Long = 0x143ae460L

            public val disabledSelectedFocusedFillColor: Long = 0x143ae460L

            /**
             * No L suffix is needed here. The declared type Long makes Kotlin type the literal as
             * Long, just as 0x1A3ae460L is.
             */
            public val disabledUnselectedIdleFillColor: Long = 0x1A7e6eff

            public val disabledUnselectedTouchedFillColor: Long = 0x0D7e6eff

            public val disabledUnselectedHoveredFillColor: Long = 0x147e6eff

            public val disabledUnselectedFocusedFillColor: Long = 0x2C8d7cff

            /**
             * Disabled captions use one gray for idle and touched (0xFFADADAD) and another for
             * hovered and focused (0xFFBABABA). The enabled captions are white in every state.
             */
            public val disabledSelectedIdleCaptionTextColor: Long = 0xFFADADAD

            public val disabledUnselectedIdleCaptionTextColor: Long = 0xFFADADAD

            public val disabledSelectedTouchedCaptionTextColor: Long = 0xFFADADAD

            public val disabledUnselectedTouchedCaptionTextColor: Long = 0xFFADADAD

            public val disabledSelectedHoveredCaptionTextColor: Long = 0xFFBABABA

            public val disabledUnselectedHoveredCaptionTextColor: Long = 0xFFBABABA

            public val disabledSelectedFocusedCaptionTextColor: Long = 0xFFBABABA

            public val disabledUnselectedFocusedCaptionTextColor: Long = 0xFFBABABA

            /**
             * Disabled and enabled icon keys differ only in the "disabled" or "enabled" segment.
             * Selected states use the "active" keys and unselected states use the "inactive" keys.
             */
            public val disabledSelectedIdleIconColorKey: SoleaColors = "button.active.disabled.icon"
                .toSoleaColorsKey()

            public val disabledUnselectedIdleIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public val disabledSelectedTouchedIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public val disabledUnselectedTouchedIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public val disabledSelectedHoveredIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public val disabledUnselectedHoveredIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public val disabledSelectedFocusedIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public val disabledUnselectedFocusedIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public val enabledSelectedIdleFillColor: Long = 0x1A3ae460L

            public val enabledSelectedTouchedFillColor: Long = 0x0D3ae460L

            public val enabledSelectedHoveredFillColor: Long = 0x143ae460L

            public val enabledSelectedFocusedFillColor: Long = 0x143ae460L

            public val enabledUnselectedIdleFillColor: Long = 0x1A7e6eff

            public val enabledUnselectedTouchedFillColor: Long = 0x0D7e6eff

            public val enabledUnselectedHoveredFillColor: Long = 0x147e6eff

            public val enabledUnselectedFocusedFillColor: Long = 0x2C8d7cff

            public val enabledSelectedIdleCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledUnselectedIdleCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledSelectedTouchedCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledUnselectedTouchedCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledSelectedHoveredCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledUnselectedHoveredCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledSelectedFocusedCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledUnselectedFocusedCaptionTextColor: Long = 0xFFFFFFFF

            public val enabledSelectedIdleIconColorKey: SoleaColors = "button.active.enabled.icon"
                .toSoleaColorsKey()

            public val enabledUnselectedIdleIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public val enabledSelectedTouchedIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public val enabledUnselectedTouchedIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public val enabledSelectedHoveredIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public val enabledUnselectedHoveredIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public val enabledSelectedFocusedIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public val enabledUnselectedFocusedIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            /**
             * Disabled status icons resolve from the same "enabled.status.icon" strings as the
             * enabled ones. In the selected states they differ only by the opacities below.
             */
            public val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val disabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val disabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val disabledSelectedFocusedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val enabledUnselectedIdleStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val enabledSelectedTouchedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val enabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val enabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public val enabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            /**
             * Selected status icon opacity when disabled is 0.5f at idle and 0.3f when touched,
             * hovered or focused. When enabled it is 1.0f in all four states. No unselected-idle
             * or disabled-unselected value is declared.
             */
            public val disabledSelectedIdleStatusIconOpacity: Float = 0.5f

            public val disabledSelectedTouchedStatusIconOpacity: Float = 0.3f

            public val disabledSelectedHoveredStatusIconOpacity: Float = 0.3f

            public val disabledSelectedFocusedStatusIconOpacity: Float = 0.3f

            public val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

            public val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

            public val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

            public val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

            public val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f

            public val enabledUnselectedHoveredStatusIconOpacity: Float = 1.0f

            public val enabledUnselectedFocusedStatusIconOpacity: Float = 1.0f

            /**
             * Badge opacity depends on interaction only, not on selection. It is 0.5f when touched
             * and 0.7f otherwise, for both selected and unselected.
             */
            public val enabledUnselectedIdleColorBadgeOpacity: Float = 0.7f

            public val enabledUnselectedTouchedColorBadgeOpacity: Float = 0.5f

            public val enabledUnselectedHoveredColorBadgeOpacity: Float = 0.7f

            public val enabledUnselectedFocusedColorBadgeOpacity: Float = 0.7f

            public val enabledSelectedIdleColorBadgeOpacity: Float = 0.7f

            public val enabledSelectedTouchedColorBadgeOpacity: Float = 0.5f

            public val enabledSelectedHoveredColorBadgeOpacity: Float = 0.7f

            public val enabledSelectedFocusedColorBadgeOpacity: Float = 0.7f

            /**
             * All sixteen superscript style keys hold the same string, so a change to the
             * superscript style means editing every one of them.
             */
            public val disabledSelectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledUnselectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledSelectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledUnselectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledSelectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledUnselectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledSelectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val disabledUnselectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledSelectedIdleSuperscriptStyleKey: String = "display_01_sans_semi_bold"

            public val enabledUnselectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledSelectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledUnselectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledSelectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledUnselectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledSelectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public val enabledUnselectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"
        }
    }
}
