/*
 * Maps a list index to a key by applying key to that item.
 */
package ru.valvonex.client.screensimpl.devicelimiter

class DeviceLimiterItemKey(
    private val key: (Any?) -> Any,
    private val items: Array<Any?>
) {
    operator fun invoke(index: Int): Any =
        items[index].let(key)
}
