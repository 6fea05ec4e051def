package ru.valvonex.uikit.compose.ds

/**
 * Пустой обработчик по умолчанию, принимающий индекс.
 */
internal object DsKitTabsItemNoOp2 : (Int) -> Unit {
    /**
     * Ignores the index, so using this as a default drops the event.
     */
    override fun invoke(index: Int) {}
}
