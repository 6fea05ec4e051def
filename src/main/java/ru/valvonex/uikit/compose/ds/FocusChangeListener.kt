package ru.valvonex.uikit.compose.ds

/**
 * Лямбда-класс — пробрасывает изменение фокуса в [onFocus] с зашитым [index].
 */
private class FocusChangeListener(
    private val onFocus: (Int) -> Unit,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        // Losing focus reports nothing. Only gaining focus calls onFocus with the fixed index.
        if (isFocused) onFocus(index)
    }
}
