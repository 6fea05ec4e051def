/*
 * Turns an (index, item) key function into an index-only one by reading the item from the array.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

private class ItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: Array<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
