package ru.valvonex.uikit.compose.ds

/**
 * Key factory for itemsIndexed over an array: passes index and item to [key]
 */
class ItemKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: Array<out Any?>,
): (Int) -> Any {
    /**
     * An out-of-range index throws ArrayIndexOutOfBoundsException before the key factory runs.
     */
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
