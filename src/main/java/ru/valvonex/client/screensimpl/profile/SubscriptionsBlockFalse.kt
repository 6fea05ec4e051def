/*
 * A shared singleton callback that does nothing and always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal object SubscriptionsBlockFalse : () -> Boolean {
    override fun invoke() = false
}
