/*
 * Adapts an index-and-item key function to an index-only lookup over the list.
 */
package ru.valvonex.client.screensimpl.familymanagement

internal class ItemKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
