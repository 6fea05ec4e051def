/*
 * Builds a key for a position by passing the index and items[index] to key.
 */
package ru.valvonex.client.screensimpl.screenpayment

class ExistingPsMenuItemsKey(
    private val key: (Int, Any?) -> Any,
    private val items: Array<out Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
