/*
 * Returns null as the content type for every in-range index of items.
 */
package ru.valvonex.client.screensimpl.familymanagement

internal class ItemContentTypeLambda(
    private val items: Array<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = when (items[index]) {
        else -> null
    }
}
