package ru.valvonex.uikit.compose.ds.input

/**
 * Обработчик по умолчанию для изменения фокуса в [DsKitInput]: значение игнорируется.
 */
internal object DsKitInputIgnoreFlag : (Boolean) -> Unit {
    /**
     * The body is empty, so both true and false are discarded without effect.
     */
    override fun invoke(focus: Boolean) {
    }
}
