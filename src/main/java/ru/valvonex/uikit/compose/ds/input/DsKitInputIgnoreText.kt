package ru.valvonex.uikit.compose.ds.input

/**
 * Обработчик по умолчанию для изменения текста в [DsKitInput]: введённый текст игнорируется.
 */
internal object DsKitInputIgnoreText : (String) -> Unit {
    /**
     * The body is empty, so every text value, empty or not, is discarded.
     */
    override fun invoke(text: String) {
    }
}
