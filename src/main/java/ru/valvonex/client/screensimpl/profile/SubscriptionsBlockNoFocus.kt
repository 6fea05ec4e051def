/*
 * A singleton callback that requests no focus and always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal object SubscriptionsBlockNoFocus : () -> Boolean {
    override fun invoke() = false
}
