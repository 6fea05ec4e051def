package ru.valvonex.uikit.compose.ds

/**
 * Набор текстовых полей, которые можно отображать.
 */
internal enum class TextVariation {
    /**
     * Только "Основной текст".
     */
    TitleOnly,

    /**
     * "Основной текст" и "Дополнительный текст" над ним.
     */
    ExtraOnTop,

    /**
     * "Основной текст" сверху, "Дополнительный текст" снизу.
     */
    TitleOnTop,
}
