/*
 * Turns a row index into a key by passing the index and its list item to key.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

class VibeBlockItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
