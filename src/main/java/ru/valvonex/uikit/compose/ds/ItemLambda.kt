package ru.valvonex.uikit.compose.ds

/**
 * Content type factory for itemsIndexed over an array; always yields null
 */
class ItemLambda(
    private val items: Array<out Any?>,
):  (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // the item is read only for the bounds check
        items[index]
        // All items share the null content type.
        return null
    }
}
