package ru.valvonex.uikit.compose.ds

/**
 * Адаптер колбэка [onFocused] к `(Boolean) -> Unit`: сообщает [index],
 * только когда аргумент фокуса равен `true`.
 */
internal class IndexFocusAction(
    private val onFocused: (Int) -> Unit,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // Losing focus (false) is dropped, so onFocused never hears about it.
        if (focused) onFocused(index)
    }
}
