/*
 * Maps an item index to a key by calling key with the index and items[itemIndex]; the index must
 * lie within items.
 */
package ru.valvonex.client.screensimpl.infinity

class InfinityScreenSegmentItemLambda(
    private val key: (Int, Any?) -> Any,
    private val items: Array<Any?>
) : Function1<Int, Any> {
    override fun invoke(itemIndex: Int): Any {
        return key(itemIndex, items[itemIndex])
    }
}
