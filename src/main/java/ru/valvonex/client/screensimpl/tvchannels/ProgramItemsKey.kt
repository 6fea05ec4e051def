/*
 * Turns an index-and-item key function into a key lookup by index alone.
 */
package ru.valvonex.client.screensimpl.tvchannels

private class ProgramItemsKey(
    private val key: (Int, Any) -> Any,
    private val items: Array<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
