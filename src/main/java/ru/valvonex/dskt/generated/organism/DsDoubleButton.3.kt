package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class DsDoubleButton {
    /**
     * Skin для элемента [DsDoubleButton]
     *
     * Доступны два набора свойств скина: enabled и disabled.
     * Чтобы получить соответствующий [BaseStyle] для справочника компонентов, воспользуйтесь методом
     * [use]. В этом случае значения по умолчанию задаются автоматически.
     */
    @Immutable
    public class Style private constructor(
        /**
         * Параметры стилизации для включенного состояния
         */
        public val enabledStyle: BaseStyle,

        /**
         * Параметры стилизации для выключенного состояния
         */
        public val disabledStyle: BaseStyle
    ) {
        /**
         * Skin для инициализации [DsDoubleButton]
         *
         * Задайте параметры для списка состояний.
         */
        @Immutable
        public open class BaseStyle(
            enabledMainButtonTouchedStrokeColor: Color,
            enabledMainButtonTouchedFillColor: Color,
            enabledMainButtonHoveredStrokeColor: Color,
            enabledMainButtonHoveredFillColor: Color,
            enabledMainButtonFocusedStrokeColor: Color,
            enabledMainButtonFocusedFillColor: Color,
            enabledMainButtonIdleStrokeColor: Color,
            enabledMainButtonIdleFillColor: Color,
            disabledMainButtonTouchedStrokeColor: Color,
            disabledMainButtonTouchedFillColor: Color,
            disabledMainButtonHoveredStrokeColor: Color,
            disabledMainButtonHoveredFillColor: Color,
            disabledMainButtonFocusedStrokeColor: Color,
            disabledMainButtonFocusedFillColor: Color,
            disabledMainButtonIdleStrokeColor: Color,
            disabledMainButtonIdleFillColor: Color,
            enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color,
            enabledExtraButtonTouchedStrokeColor: Color,
            enabledExtraButtonTouchedFillColor: Color,
            enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color,
            enabledExtraButtonHoveredStrokeColor: Color,
            enabledExtraButtonHoveredFillColor: Color,
            enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color,
            enabledExtraButtonFocusedStrokeColor: Color,
            enabledExtraButtonFocusedFillColor: Color,
            enabledExtraButtonIdleExtraButtonCaptionTextColor: Color,
            enabledExtraButtonIdleStrokeColor: Color,
            enabledExtraButtonIdleFillColor: Color,
            disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color,
            disabledExtraButtonTouchedStrokeColor: Color,
            disabledExtraButtonTouchedFillColor: Color,
            disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color,
            disabledExtraButtonHoveredStrokeColor: Color,
            disabledExtraButtonHoveredFillColor: Color,
            disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color,
            disabledExtraButtonFocusedStrokeColor: Color,
            disabledExtraButtonFocusedFillColor: Color,
            disabledExtraButtonIdleExtraButtonCaptionTextColor: Color,
            disabledExtraButtonIdleStrokeColor: Color,
            disabledExtraButtonIdleFillColor: Color,
            enabledFocusedSeparatorFillColor: Color,
            enabledHoveredSeparatorFillColor: Color,
            enabledTouchedSeparatorFillColor: Color,
            enabledIdleSeparatorFillColor: Color,
            disabledFocusedSeparatorFillColor: Color,
            disabledHoveredSeparatorFillColor: Color,
            disabledTouchedSeparatorFillColor: Color,
            disabledIdleSeparatorFillColor: Color
        ) {
            /**
             * Параметры для состояния "Нажата" основной кнопки
             */
            public open val enabledMainButtonTouchedStrokeColor: Color = enabledMainButtonTouchedStrokeColor

            /**
             * Параметры для состояния "Нажата" основной кнопки
             */
            public open val enabledMainButtonTouchedFillColor: Color = enabledMainButtonTouchedFillColor

            /**
             * Параметры для состояния "Курсор наведен" основной кнопки
             */
            public open val enabledMainButtonHoveredStrokeColor: Color = enabledMainButtonHoveredStrokeColor

            /**
             * Параметры для состояния "Курсор наведен" основной кнопки
             */
            public open val enabledMainButtonHoveredFillColor: Color = enabledMainButtonHoveredFillColor

            /**
             * Параметры для состояния "В фокусе" основной кнопки
             */
            public open val enabledMainButtonFocusedStrokeColor: Color = enabledMainButtonFocusedStrokeColor

            /**
             * Параметры для состояния "В фокусе" основной кнопки
             */
            public open val enabledMainButtonFocusedFillColor: Color = enabledMainButtonFocusedFillColor

            /**
             * Параметры для состояния "В покое" основной кнопки
             */
            public open val enabledMainButtonIdleStrokeColor: Color = enabledMainButtonIdleStrokeColor

            /**
             * Параметры для состояния "В покое" основной кнопки
             */
            public open val enabledMainButtonIdleFillColor: Color = enabledMainButtonIdleFillColor

            /**
             * Параметры для состояния "Нажата" основной кнопки
             */
            public open val disabledMainButtonTouchedStrokeColor: Color = disabledMainButtonTouchedStrokeColor

            /**
             * Параметры для состояния "Нажата" основной кнопки
             */
            public open val disabledMainButtonTouchedFillColor: Color = disabledMainButtonTouchedFillColor

            /**
             * Параметры для состояния "Курсор наведен" основной кнопки
             */
            public open val disabledMainButtonHoveredStrokeColor: Color = disabledMainButtonHoveredStrokeColor

            /**
             * Параметры для состояния "Курсор наведен" основной кнопки
             */
            public open val disabledMainButtonHoveredFillColor: Color = disabledMainButtonHoveredFillColor

            /**
             * Параметры для состояния "В фокусе" основной кнопки
             */
            public open val disabledMainButtonFocusedStrokeColor: Color = disabledMainButtonFocusedStrokeColor

            /**
             * Параметры для состояния "В фокусе" основной кнопки
             */
            public open val disabledMainButtonFocusedFillColor: Color = disabledMainButtonFocusedFillColor

            /**
             * Параметры для состояния "В покое" основной кнопки
             */
            public open val disabledMainButtonIdleStrokeColor: Color = disabledMainButtonIdleStrokeColor

            /**
             * Параметры для состояния "В покое" основной кнопки
             */
            public open val disabledMainButtonIdleFillColor: Color = disabledMainButtonIdleFillColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "Нажата" с дополнительной кнопкой
             */
            public open val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = enabledExtraButtonTouchedExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val enabledExtraButtonTouchedStrokeColor: Color = enabledExtraButtonTouchedStrokeColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val enabledExtraButtonTouchedFillColor: Color = enabledExtraButtonTouchedFillColor

            /**
             * Прозрачность состояния "Курсор наведен" для иконки дополнительной кнопки
             */
            public open val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = enabledExtraButtonHoveredExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val enabledExtraButtonHoveredStrokeColor: Color = enabledExtraButtonHoveredStrokeColor

            /**
             * Параметры для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val enabledExtraButtonHoveredFillColor: Color = enabledExtraButtonHoveredFillColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = enabledExtraButtonFocusedExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val enabledExtraButtonFocusedStrokeColor: Color = enabledExtraButtonFocusedStrokeColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val enabledExtraButtonFocusedFillColor: Color = enabledExtraButtonFocusedFillColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val enabledExtraButtonIdleExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "В покое" с дополнительной кнопкой
             */
            public open val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color = enabledExtraButtonIdleExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val enabledExtraButtonIdleStrokeColor: Color = enabledExtraButtonIdleStrokeColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val enabledExtraButtonIdleFillColor: Color = enabledExtraButtonIdleFillColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "Нажата" с дополнительной кнопкой
             */
            public open val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = disabledExtraButtonTouchedExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val disabledExtraButtonTouchedStrokeColor: Color = disabledExtraButtonTouchedStrokeColor

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val disabledExtraButtonTouchedFillColor: Color = disabledExtraButtonTouchedFillColor

            /**
             * Прозрачность состояния "Курсор наведен" для иконки дополнительной кнопки
             */
            public open val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = disabledExtraButtonHoveredExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val disabledExtraButtonHoveredStrokeColor: Color = disabledExtraButtonHoveredStrokeColor

            /**
             * Параметры для состояния "Курсор наведен" с дополнительной кнопкой
             */
            public open val disabledExtraButtonHoveredFillColor: Color = disabledExtraButtonHoveredFillColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = disabledExtraButtonFocusedExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val disabledExtraButtonFocusedStrokeColor: Color = disabledExtraButtonFocusedStrokeColor

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val disabledExtraButtonFocusedFillColor: Color = disabledExtraButtonFocusedFillColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val disabledExtraButtonIdleExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Цвет текста для состояния "В покое" с дополнительной кнопкой
             */
            public open val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color = disabledExtraButtonIdleExtraButtonCaptionTextColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val disabledExtraButtonIdleStrokeColor: Color = disabledExtraButtonIdleStrokeColor

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val disabledExtraButtonIdleFillColor: Color = disabledExtraButtonIdleFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой в фокусе
             */
            public open val enabledFocusedSeparatorFillColor: Color = enabledFocusedSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой при наведении
             */
            public open val enabledHoveredSeparatorFillColor: Color = enabledHoveredSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой при нажатии
             */
            public open val enabledTouchedSeparatorFillColor: Color = enabledTouchedSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой в покое
             */
            public open val enabledIdleSeparatorFillColor: Color = enabledIdleSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой в фокусе
             */
            public open val disabledFocusedSeparatorFillColor: Color = disabledFocusedSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой при наведении
             */
            public open val disabledHoveredSeparatorFillColor: Color = disabledHoveredSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой при нажатии
             */
            public open val disabledTouchedSeparatorFillColor: Color = disabledTouchedSeparatorFillColor

            /**
             * Цвет разделителя с дополнительной кнопкой в покое
             */
            public open val disabledIdleSeparatorFillColor: Color = disabledIdleSeparatorFillColor
        }
    }
}
