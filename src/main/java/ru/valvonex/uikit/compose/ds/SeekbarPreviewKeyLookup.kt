package ru.valvonex.uikit.compose.ds

/**
 * Возвращает ключ элемента превью по индексу.
 */
class SeekbarPreviewKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
