/*
 * Turns a key function of (index, item) into the index-only form the lazy items call takes,
 * fetching the item from the stored array.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class NotificationsGridKeys<T>(
    key: Function2<Int,T,Any>,
    items: Array<out T>,
) : Function1<Int,Any> {
    private val key = key
    private val items = items

    override fun invoke(index: Int): Any {
        return key.invoke(
            index,
            items[index]
        )
    }
}
