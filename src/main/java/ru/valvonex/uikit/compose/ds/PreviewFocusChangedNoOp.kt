package ru.valvonex.uikit.compose.ds

/**
 * Заглушка для колбека `onFocusChanged` в превью.
 */
internal object PreviewFocusChangedNoOp : (Int) -> Unit {
    /**
     * Returns Unit and ignores the focused index.
     */
    override fun invoke(p1: Int) = Unit
}
