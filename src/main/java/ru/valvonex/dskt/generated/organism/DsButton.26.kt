package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    /** Стили DSKT компонента DsButton */
    @Immutable
    class Style {
        /**
         * Singleton style holding only constants. In every enabled and disabled state the stroke
         * colour equals the fill colour. Only the touched states scale, by 0.96: a button 200 px
         * wide draws 192 px wide. This holds even when the button is disabled, where the whole
         * button is also drawn at 0.32 opacity.
         */
        @Immutable
        object Iekichi : DsButton.Style.BaseStyle() {

            /** Bulb по-умолчанию */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The key is a separate string, not derived from the data object, so the two can
             * disagree. If the data is switched to another DsBulb style, this key and the three
             * that follow it must be changed with it.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки по-умолчанию */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            /**
             * This reads defaultGlobalBulbStyleData, and each bulb value below reads the one above
             * it, so all six resolve to DsBulb.Style.Dwafa. Property initializers in an object run
             * top to bottom. Moving one of these above the value it reads would make it read an
             * uninitialized override, which is null at that point.
             */
            override val defaultIconBulbStyleKey: String = "dwafa"

            /** Bulb в focused */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            /**
             * Focused reuses the default icon bulb through the chain, so changing the global
             * default above also changes the focused state. Assign a style directly here if the
             * focused state must differ.
             */
            override val focusedGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки в focused */
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            /**
             * This reads focusedGlobalBulbStyleData, declared just above, and relies on that
             * declaration order. The key is a literal and does not follow the chain: it stays
             * "dwafa" even if the data is redirected.
             */
            override val focusedIconBulbStyleKey: String = "dwafa"

            /** Bulb в pressed */
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            /**
             * Pressed continues the same chain, so it too ends at the first assignment of
             * DsBulb.Style.Dwafa. A change at the head of the chain reaches every state from here
             * on.
             */
            override val pressedGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки в pressed */
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            /**
             * This is the last link of the bulb chain. It depends on every value above being
             * initialized first, so new bulb values that read it must be declared below this line.
             */
            override val pressedIconBulbStyleKey: String = "dwafa"

            /** Opacity в disabled */
            override val disabledOpacity: Float = 0.32f

            /** Opacity в enabled */
            override val enabledOpacity: Float = 1f

            /** Цвет фона в disabledIdle */
            override val disabledIdleFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledHovered */
            override val disabledHoveredFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledFocused */
            override val disabledFocusedFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledTouched */
            override val disabledTouchedFillColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledIdle */
            override val disabledIdleStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledHovered */
            override val disabledHoveredStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledFocused */
            override val disabledFocusedStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledTouched */
            override val disabledTouchedStrokeColor: Color = DsColor.berbera.color

            /** Цвет Primary текста в disabledIdle */
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledHovered */
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledFocused */
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledTouched */
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Secondary текста в disabledIdle */
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledHovered */
            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledFocused */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledTouched */
            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет зачеркнутого текста в disabledIdle */
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledHovered */
            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledFocused */
            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledTouched */
            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутой линии в disabledIdle */
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledHovered */
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledFocused */
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledTouched */
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет иконки в disabledIdle */
            override val disabledIdleIconColorKey = SoleaColors.white

            /** Цвет иконки в disabledHovered */
            override val disabledHoveredIconColorKey = disabledIdleIconColorKey

            /** Цвет иконки в disabledFocused */
            override val disabledFocusedIconColorKey = disabledHoveredIconColorKey

            /** Цвет иконки в disabledTouched */
            override val disabledTouchedIconColorKey = disabledFocusedIconColorKey

            /** Цвет фона бейджа в disabledIdle */
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledHovered */
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledFocused */
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledTouched */
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет градиента в disabledIdle, по умолчанию является NO_GRADIENT */
            override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledHovered, по умолчанию является NO_GRADIENT */
            override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledFocused, по умолчанию является NO_GRADIENT */
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledTouched, по умолчанию является NO_GRADIENT */
            override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** ScaleRatio в disabledIdle */
            override val disabledIdleScaleRatio: Float = 1f

            /** ScaleRatio в disabledHovered */
            override val disabledHoveredScaleRatio: Float = 1f

            /** ScaleRatio в disabledFocused */
            override val disabledFocusedScaleRatio: Float = 1f

            /** ScaleRatio в disabledTouched */
            override val disabledTouchedScaleRatio: Float = 0.96f

            /** Цвет фона в enabledIdle */
            override val enabledIdleFillColor: Color = DsColor.berbera.color

            /** Цвет фона в enabledHovered */
            override val enabledHoveredFillColor: Color = Color(0xFF3A3352)

            /** Цвет фона в enabledFocused */
            override val enabledFocusedFillColor: Color = Color(0xFF3A3352)

            /** Цвет фона в enabledTouched */
            override val enabledTouchedFillColor: Color = Color(0xFF282338)

            /** Цвет обводки в enabledIdle */
            override val enabledIdleStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в enabledHovered */
            override val enabledHoveredStrokeColor: Color = Color(0xFF3A3352)

            /** Цвет обводки в enabledFocused */
            override val enabledFocusedStrokeColor: Color = Color(0xFF3A3352)

            /** Цвет обводки в enabledTouched */
            override val enabledTouchedStrokeColor: Color = Color(0xFF282338)

            /** Цвет Primary текста в enabledIdle */
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledHovered */
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledFocused */
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledTouched */
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Secondary текста в enabledIdle */
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledHovered */
            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledFocused */
            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledTouched */
            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет зачеркнутого текста в enabledIdle */
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledHovered */
            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledFocused */
            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledTouched */
            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутой линии в enabledIdle */
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledHovered */
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledFocused */
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledTouched */
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет иконки в enabledIdle */
            override val enabledIdleIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledHovered */
            override val enabledHoveredIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledFocused */
            override val enabledFocusedIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledTouched */
            override val enabledTouchedIconColorKey = SoleaColors.white

            /** Цвет фона бейджа в enabledIdle */
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledHovered */
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledFocused */
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledTouched */
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет градиента в enabledIdle, по умолчанию является NO_GRADIENT */
            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledHovered, по умолчанию является NO_GRADIENT */
            override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledFocused, по умолчанию является NO_GRADIENT */
            override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledTouched, по умолчанию является NO_GRADIENT */
            override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** ScaleRatio в enabledIdle */
            override val enabledIdleScaleRatio: Float = 1f

            /** ScaleRatio в enabledHovered */
            override val enabledHoveredScaleRatio: Float = 1f

            /** ScaleRatio в enabledFocused */
            override val enabledFocusedScaleRatio: Float = 1f

            /** ScaleRatio в enabledTouched */
            override val enabledTouchedScaleRatio: Float = 0.96f

            /** Bulb индикатора загрузки в idle */
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            /**
             * As with the bulb keys, this string is kept by hand next to the data object and is
             * not computed from it. The four loader keys must be changed together with
             * DsLoader.Style.Ceas.
             */
            override val idleLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в hovered */
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            /**
             * This reads idleLoaderStyleData, and each loader value below reads the one before it,
             * so all four states resolve to DsLoader.Style.Ceas. Reordering these declarations
             * would expose an uninitialized, null value during object initialization.
             */
            override val hoveredLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в focused */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            /**
             * Focused inherits whatever hovered resolves to, so assigning a different style to
             * idle or hovered also changes this state. Set a direct value here to decouple it.
             */
            override val focusedLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в touched */
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            /**
             * This is the end of the loader chain and must stay after focusedLoaderStyleData. The
             * key is still a separate literal that has to match the resolved data.
             */
            override val touchedLoaderStyleKey: String = "ceas"

            /** Opacity иконки в idle */
            override val idleIconOpacity: Float = 1f

            /** Opacity иконки в hovered */
            override val hoveredIconOpacity: Float = 1f

            /** Opacity иконки в focused */
            override val focusedIconOpacity: Float = 1f

            /** Opacity иконки в touched */
            override val touchedIconOpacity: Float = 1f

        }

    }
}
