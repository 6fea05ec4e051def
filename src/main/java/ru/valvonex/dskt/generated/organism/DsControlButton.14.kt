package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Кнопка управления.
 */
@Immutable
public class DsControlButton {
    /**
     * Набор стилей кнопки управления.
     */
    @Immutable
    public class Style {

        @Immutable
        public object Moxxi : BaseStyle() {
            /**
             * Прозрачность в состоянии Disabled.
             */
            override val disabledOpacity: Float

            /**
             * Цвет текста заголовка для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity for Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedStatusIconOpacity: Float

            /**
             * Ключ стиля надстрочного текста для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedSuperscriptStyleKey: String

            /**
             * Caption text color for Disabled, Selected, Hovered. It is a concrete Color, while
             * icon colors are SoleaColors keys.
             */
            override val disabledSelectedHoveredCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity for Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredStatusIconOpacity: Float
            /**
             * Superscript style key for Disabled, Selected, Hovered. It is a String key, not a
             * text style, so the applied style depends on where the key is resolved.
             */
            override val disabledSelectedHoveredSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleStatusIconOpacity: Float
            /**
             * Superscript style key for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedStatusIconOpacity: Float
            /**
             * Superscript style key for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
            /**
             * Superscript style key for Disabled, Unselected, Focused. The Disabled, Unselected
             * group overrides no status icon opacity in this style, so it keeps the BaseStyle
             * value.
             */
            override val disabledUnselectedFocusedSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
            /**
             * Superscript style key for Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors
            /**
             * Superscript style key for Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleSuperscriptStyleKey: String
            /**
             * Caption text color for Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedCaptionTextColor: Color

            /**
             * Цвет заливки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedFillColor: Color

            /**
             * Цвет иконки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
            /**
             * Superscript style key for Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedSuperscriptStyleKey: String

            /**
             * Прозрачность в состоянии Enabled.
             */
            override val enabledOpacity: Float

            /**
             * Цвет текста заголовка для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedStatusIconOpacity: Float

            /**
             * Ключ стиля надстрочного текста для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors
            /**
             * Superscript style key for Enabled, Unselected, Idle. Unlike the other Enabled
             * states, this one has no status icon opacity override here, so that value comes from
             * BaseStyle.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String
            /**
             * Caption text color for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedCaptionTextColor: Color

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float

            /**
             * Цвет заливки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconOpacity: Float
            /**
             * Superscript style key for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedSuperscriptStyleKey: String
            /**
             * Overlay gradient over the background picture for Selected, Focused. Here it is
             * nullable, unlike in Morph, so any reader of this style must handle null. The
             * Selected/Unselected gradients and icon opacities have no Enabled/Disabled part, so
             * one value serves both.
             */
            override val selectedFocusedBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val selectedFocusedFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Selected, Focused.
             */
            override val selectedFocusedIconOpacity: Float
            /**
             * Overlay gradient over the background picture for Selected, Hovered, may be null.
             */
            override val selectedHoveredBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val selectedHoveredFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Selected, Hovered.
             */
            override val selectedHoveredIconOpacity: Float
            /**
             * Overlay gradient over the background picture for Selected, Idle, may be null.
             */
            override val selectedIdleBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val selectedIdleFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Selected, Idle.
             */
            override val selectedIdleIconOpacity: Float
            /**
             * Overlay gradient over the background picture for Selected, Touched, may be null.
             */
            override val selectedTouchedBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val selectedTouchedFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Selected, Touched.
             */
            override val selectedTouchedIconOpacity: Float
            /**
             * Background picture opacity for Unselected, Focused. In this style only Unselected
             * Focused, Hovered and Idle override it. Unselected Touched and all Selected states
             * keep the BaseStyle value.
             */
            override val unselectedFocusedBgPictureOpacity: Float
            /**
             * Overlay gradient over the background picture for Unselected, Focused, may be null.
             */
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val unselectedFocusedFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Unselected, Focused.
             */
            override val unselectedFocusedIconOpacity: Float
            /**
             * Background picture opacity for Unselected, Hovered.
             */
            override val unselectedHoveredBgPictureOpacity: Float
            /**
             * Overlay gradient over the background picture for Unselected, Hovered, may be null.
             */
            override val unselectedHoveredBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val unselectedHoveredFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Unselected, Hovered.
             */
            override val unselectedHoveredIconOpacity: Float
            /**
             * Background picture opacity for Unselected, Idle.
             */
            override val unselectedIdleBgPictureOpacity: Float
            /**
             * Overlay gradient over the background picture for Unselected, Idle, may be null.
             */
            override val unselectedIdleBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val unselectedIdleFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Unselected, Idle.
             */
            override val unselectedIdleIconOpacity: Float
            /**
             * Overlay gradient for Unselected, Touched, may be null. No background picture opacity
             * is overridden for this state.
             */
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient?

            /**
             * Градиент для fillColor.
             */
            override val unselectedTouchedFillGradient: DsGradient?

            /**
             * Прозрачность для icon_color для состояния Unselected, Touched.
             */
            override val unselectedTouchedIconOpacity: Float
        }

        /**
         * Second style of the control button. It overrides only the properties below, so every
         * other state value, including all Disabled ones, comes from BaseStyle.
         */
        @Immutable
        public object Morph : BaseStyle() {
            /**
             * Ключ стиля надстрочного текста для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String

            /**
             * Caption text color for Enabled, Unselected, Touched. Morph's only caption color
             * override, so every other state keeps the BaseStyle color.
             */
            override val enabledUnselectedTouchedCaptionTextColor: Color

            /**
             * Color badge opacity for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float

            /**
             * Fill color for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedFillColor: Color

            /**
             * Цвет иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedIconColorKey: SoleaColors

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors

            /**
             * Status icon opacity for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconOpacity: Float

            /**
             * Ключ стиля надстрочного текста для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedSuperscriptStyleKey: String

            /**
             * Background picture opacity for Selected, Focused. Morph overrides it for Selected
             * states, which the other style leaves to BaseStyle.
             */
            override val selectedFocusedBgPictureOpacity: Float

            /**
             * Overlay gradient over the background picture for Selected, Focused. It narrows the
             * nullable type of the BaseStyle property to a non-null DsGradient, which Kotlin
             * allows in an override. Code holding Morph directly needs no null check. Code reading
             * through BaseStyle still sees a nullable type.
             */
            override val selectedFocusedBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedFocusedFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Focused.
             */
            override val selectedFocusedIconOpacity: Float

            /**
             * Background picture opacity for Selected, Hovered.
             */
            override val selectedHoveredBgPictureOpacity: Float

            /**
             * Overlay gradient for Selected, Hovered, non-null in this style.
             */
            override val selectedHoveredBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedHoveredFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Hovered.
             */
            override val selectedHoveredIconOpacity: Float

            /**
             * Background picture opacity for Selected, Idle.
             */
            override val selectedIdleBgPictureOpacity: Float

            /**
             * Overlay gradient for Selected, Idle, non-null in this style.
             */
            override val selectedIdleBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedIdleFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Idle.
             */
            override val selectedIdleIconOpacity: Float

            /**
             * Background picture opacity for Selected, Touched.
             */
            override val selectedTouchedBgPictureOpacity: Float

            /**
             * Overlay gradient for Selected, Touched, non-null in this style.
             */
            override val selectedTouchedBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedTouchedFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Touched.
             */
            override val selectedTouchedIconOpacity: Float

            /**
             * Background picture opacity for Unselected, Focused.
             */
            override val unselectedFocusedBgPictureOpacity: Float

            /**
             * Overlay gradient for Unselected, Focused, non-null in this style.
             */
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedFocusedFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Focused.
             */
            override val unselectedFocusedIconOpacity: Float

            /**
             * Background picture opacity for Unselected, Hovered.
             */
            override val unselectedHoveredBgPictureOpacity: Float

            /**
             * Overlay gradient for Unselected, Hovered, non-null in this style.
             */
            override val unselectedHoveredBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedHoveredFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Hovered.
             */
            override val unselectedHoveredIconOpacity: Float

            /**
             * Background picture opacity for Unselected, Idle.
             */
            override val unselectedIdleBgPictureOpacity: Float

            /**
             * Overlay gradient for Unselected, Idle, non-null in this style.
             */
            override val unselectedIdleBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedIdleFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Idle.
             */
            override val unselectedIdleIconOpacity: Float

            /**
             * Overlay gradient for Unselected, Touched, non-null here. This state has no
             * background picture opacity override, so that value comes from BaseStyle.
             */
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedTouchedFillGradient: DsGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Touched.
             */
            override val unselectedTouchedIconOpacity: Float
        }
    }
}
