package ru.valvonex.uikit.compose.ds

/**
 * Пустой обработчик по умолчанию, принимающий индекс.
 */
internal object DsKitTabsItemNoOp3 : (Int) -> Unit {
    /**
     * Behaves like DsKitTabsItemNoOp2: any index, negative included, is ignored.
     */
    override fun invoke(index: Int) {}
}
