package ru.valvonex.uikit.generated.components

/**
 * Получить прозрачность заполнения фона для VarBankCard
 */
internal object BankFillOpacity : (Boolean) -> Float {
    /**
     * True keeps the fill fully opaque; false dims it to 0.32 alpha.
     */
    override operator fun invoke(value: Boolean): Float =
        if (value) 1.0f
        else 0.32f
}
