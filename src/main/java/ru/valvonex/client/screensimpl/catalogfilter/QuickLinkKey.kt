/*
 * Adapts a key function taking an index and an item into an index-only lazy list key.
 */
package ru.valvonex.client.screensimpl.catalogfilter

class QuickLinkKey(
    val key:(index: Int, item: Any?) -> Any,
    val items:Array<out Any>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
