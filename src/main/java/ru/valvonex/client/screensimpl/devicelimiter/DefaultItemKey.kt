/*
 * Key function that yields null for every item it is given.
 */
package ru.valvonex.client.screensimpl.devicelimiter

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
