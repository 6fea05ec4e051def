/*
 * A do-nothing function object for callers that need no finish callback.
 */
package ru.valvonex.client.screensimpl.flow

object EmptyOnFinish : () -> Unit {
    override fun invoke() = Unit
}
