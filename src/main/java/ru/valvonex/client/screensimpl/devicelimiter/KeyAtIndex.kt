/*
 * Maps an index to the key function's result for the item there.
 */
package ru.valvonex.client.screensimpl.devicelimiter

class KeyAtIndex(
    private val key: (Any?) -> Any?,
    private val items: Array<Any?>,

    ) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])

}
