/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking the item up in items.
 */
package ru.valvonex.client.screensimpl.notifications

private class NotificationsGridItemKey(
        private val key: (Int, @JvmSuppressWildcards Any) -> Any,
        private val items: Array<@JvmSuppressWildcards Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
