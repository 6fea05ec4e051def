/*
 * Maps an index to a key by passing the index and items at that index to key.
 */
package ru.valvonex.client.screensimpl.familymanagement

class ItemsIndexedKeyLambda10<T>(
    private val key: Function2<Int, @kotlin.jvm.JvmSuppressWildcards T, Any>,
    private val items: Array<out @kotlin.jvm.JvmSuppressWildcards T>
) : Function1<Int, Any?> by { index: Int ->
    key.invoke(index, items[index])
}
