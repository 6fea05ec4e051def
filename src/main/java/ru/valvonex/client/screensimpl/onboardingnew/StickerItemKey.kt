/*
 * Key callback for lazy lists: fetches the item at the index and returns the wrapped key
 * function's result for both.
 */
package ru.valvonex.client.screensimpl.onboardingnew

private class StickerItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: Array<*>
) : (Int) -> Any {
    override fun invoke(
        index: Int
    ): Any = key.invoke(index, items[index])
}
