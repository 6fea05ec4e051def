/*
 * Reads the element at the given index, then returns null whatever it holds.
 */
package ru.valvonex.client.screensimpl.familymanagement

class ItemsIndexedLambda11<T>(
    private val items: Array<out @kotlin.jvm.JvmSuppressWildcards T>
) : Function1<Int, Any?> by { index: Int ->
    items[index]
    null
}
