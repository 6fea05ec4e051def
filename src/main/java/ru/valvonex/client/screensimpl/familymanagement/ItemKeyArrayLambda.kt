/*
 * Adapts an index-and-item key function to an index-only lookup over the array.
 */
package ru.valvonex.client.screensimpl.familymanagement

internal class ItemKeyArrayLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: Array<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
