package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.persistentListOf
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    // Button style variants; each property holds the token for one enabled/disabled and interaction state.
    @Immutable
    class Style {

        /**
         * This object overrides only part of the base style, and every other property keeps
         * whatever BaseStyle supplies. Each value set here equals the same property in Omaro, so a
         * change meant for both objects has to be made in both.
         */
        @Immutable
        object Messenger : BaseStyle() {
            override val enabledIdleFillColor: Color = Color(0xFF262626)
            override val enabledIdleSecondaryTextColor: Color = Color(0xFFABABAB)
            /**
             * The stops at 0.0 and 1.0 cover the whole gradient. The center, radius, size and
             * offsets match every other gradient in this file, so changing them in one state alone
             * makes the highlight jump when the state changes.
             */
            override val enabledIdleFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF86EFAC,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF22C55E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            /**
             * The badge fill stays the same across every enabled state set here.
             */
            override val enabledIdleBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledIdleStrokeColor: Color = Color(0xFF555555)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xFFABABAB)
            /**
             * The icon color is given as a SoleaColors key, not a Color. Every enabled state set
             * here uses WHITE_90.
             */
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledIdleStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledIdlePrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledHoveredSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrokeColor: Color = Color(0xFF555555)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedFillColor: Color = Color(0xFF262626)
            override val enabledTouchedSecondaryTextColor: Color = Color(0xFFABABAB)
            /**
             * The touched gradient keeps the idle geometry and changes only the stop colors, so
             * pressing recolors the highlight without moving it.
             */
            override val enabledTouchedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF6ED498,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF118039,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledTouchedBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledTouchedStrokeColor: Color = Color(0xFF555555)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledTouchedStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedPrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledHoveredScaleRatio: Float = 1f
            /**
             * Touch is the only enabled state here below 1, giving 97% of size: 200 units wide
             * becomes 194.
             */
            override val enabledTouchedScaleRatio: Float = 0.97f
            override val enabledOpacity: Float = 1f
            override val idleIconOpacity: Float = 1f
            override val idleLoaderStyleKey: String = "borderless"
            /**
             * Each loader style key is set together with its data object. All four states use the
             * same "borderless" key with Ceas, so keep key and data consistent when changing
             * either one.
             */
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedIconOpacity: Float = 1f
            override val focusedLoaderStyleKey: String = "borderless"
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredIconOpacity: Float = 1f
            override val hoveredLoaderStyleKey: String = "borderless"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedIconOpacity: Float = 1f
            override val touchedLoaderStyleKey: String = "borderless"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            /**
             * Pressed bulbs use the key "touched", while focused ones use "default". Both point at
             * Dwafa data, so only the key distinguishes pressed from focused.
             */
            override val pressedIconBulbStyleKey: String = "touched"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "touched"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The focused bulb shares the Dwafa data with the pressed one and differs only in its
             * key.
             */
            override val focusedIconBulbStyleKey: String = "default"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = "default"
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
        }

        /**
         * This object sets the full state matrix: enabled and disabled, each as idle, focused,
         * hovered and touched. It also sets icon opacity, loader and bulb settings per interaction
         * state. Properties are listed alphabetically, not grouped by state.
         */
        @Immutable
        object Omaro : BaseStyle() {
            /**
             * The default bulb settings use the same key and data as the focused ones, so the
             * focused bulb looks the same as the default bulb.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = "default"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "default"
            /**
             * Colors are ARGB with alpha in the top byte. Here 0x66 is 102/255, about 40% opacity,
             * over white.
             */
            override val disabledFocusedBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledFocusedFillColor: Color = Color(0xFF262626)
            /**
             * All four disabled states (idle, focused, hovered, touched) carry identical fill,
             * gradient, badge, stroke, text and icon values. So the disabled look does not react
             * to focus, hover or touch. Edit all four together to keep it that way.
             */
            override val disabledFocusedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.WHITE_30
            /**
             * 0x4C is 76/255, about 30% alpha.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledFocusedScaleRatio: Float = 1f
            /**
             * 0x33 is 51/255, 20% alpha. So in disabled states, secondary and striked text are
             * fainter than the primary text and the striked line at 30%.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledFocusedStrikedTextColor: Color = Color(0x33FFFFFF)
            /**
             * The stroke stays the same in enabled and disabled states, so only fills, text and
             * icons change when disabled.
             */
            override val disabledFocusedStrokeColor: Color = Color(0xFF555555)
            override val disabledHoveredBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledHoveredFillColor: Color = Color(0xFF262626)
            override val disabledHoveredFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledHoveredPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledHoveredStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0xFF555555)
            override val disabledIdleBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledIdleFillColor: Color = Color(0xFF262626)
            override val disabledIdleFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            /**
             * Disabled icons use WHITE_30 in every disabled state, in place of the enabled
             * WHITE_90.
             */
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledIdlePrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledIdleScaleRatio: Float = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledIdleStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledIdleStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledIdleStrokeColor: Color = Color(0xFF555555)
            /**
             * Half of enabledOpacity, which is 1. Any value multiplied by this opacity ends up at
             * 50% when the button is disabled.
             */
            override val disabledOpacity: Float = 0.5f
            override val disabledTouchedBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledTouchedFillColor: Color = Color(0xFF262626)
            override val disabledTouchedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledTouchedPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledTouchedSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledTouchedStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0xFF555555)
            override val enabledFocusedBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledFocusedFillColor: Color = Color(0xFF262626)
            /**
             * Focused and hovered share one stop pair, while idle and touched each use a different
             * pair. Only colorStops vary between states, and the geometry stays fixed.
             */
            override val enabledFocusedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF94F4B2,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF34D878,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledFocusedPrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrokeColor: Color = Color(0xFF555555)
            override val enabledHoveredBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledHoveredFillColor: Color = Color(0xFF262626)
            override val enabledHoveredFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF94F4B2,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF34D878,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledHoveredPrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrokeColor: Color = Color(0xFF555555)
            override val enabledIdleBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledIdleFillColor: Color = Color(0xFF262626)
            override val enabledIdleFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF86EFAC,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF22C55E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledIdlePrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrokeColor: Color = Color(0xFF555555)
            /**
             * Matches Messenger's enabledOpacity.
             */
            override val enabledOpacity: Float = 1f
            override val enabledTouchedBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledTouchedFillColor: Color = Color(0xFF262626)
            override val enabledTouchedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF6ED498,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF118039,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledTouchedPrimaryTextColor: Color = Color(0xFFFFFFFF)
            /**
             * Touch shrinks the button to 97% of its size, so a 200-unit-wide button draws 194
             * wide. Every other scale ratio is 1, so touch is the only state that changes size.
             */
            override val enabledTouchedScaleRatio: Float = 0.97f
            override val enabledTouchedSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrokeColor: Color = Color(0xFF555555)
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = "default"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = "default"
            override val focusedIconOpacity: Float = 1f
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "borderless"
            override val hoveredIconOpacity: Float = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = "borderless"
            /**
             * Icon opacity is 1 in every interaction state, so icons never fade on focus, hover or
             * touch.
             */
            override val idleIconOpacity: Float = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val idleLoaderStyleKey: String = "borderless"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "touched"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = "touched"
            override val touchedIconOpacity: Float = 1f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey: String = "borderless"
        }
    }
}
