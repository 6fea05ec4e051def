/*
 * Returns null as the type for every in-range index of the array.
 */
package ru.valvonex.client.screensimpl.familymanagement

internal class ItemTypeArrayLambda(
    private val items: Array<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = when (items[index]) {
        else -> null
    }
}
