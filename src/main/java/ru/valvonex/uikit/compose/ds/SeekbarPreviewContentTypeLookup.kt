package ru.valvonex.uikit.compose.ds

/**
 * Возвращает тип содержимого элемента превью по индексу.
 */
class SeekbarPreviewContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
