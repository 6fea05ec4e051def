/*
 * Returns null as the type for every in-range index of the list.
 */
package ru.valvonex.client.screensimpl.familymanagement

internal class ItemTypeLambda(
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = when (items[index]) {
        else -> null
    }
}
