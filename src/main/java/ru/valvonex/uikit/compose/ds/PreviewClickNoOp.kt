package ru.valvonex.uikit.compose.ds

/**
 * Заглушка для колбека `onClick` в превью.
 */
internal object PreviewClickNoOp : (Int) -> Unit {
    /**
     * Returns Unit and ignores the clicked index.
     */
    override fun invoke(p1: Int) = Unit
}
