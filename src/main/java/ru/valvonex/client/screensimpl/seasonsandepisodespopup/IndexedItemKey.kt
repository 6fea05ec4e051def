package ru.valvonex.client.screensimpl.seasonsandepisodespopup

/**
 * Builds a lazy list key by passing both the index and the item stored at that index to the
 * supplied key function.
 */
internal class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: Array<out Any?>,
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int,
    ): Any? {
        return key(index, items[index])
    }
}
