/*
 * Gives the key for an index by passing the index and its item to key.
 */
package ru.valvonex.client.screensimpl.onboarding

class ChooseStickersItemKey(val key: Function2<Any?, Any?, Any?>, val items: Array<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
