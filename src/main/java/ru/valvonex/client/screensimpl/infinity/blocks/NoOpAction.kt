/*
 * A click handler that does nothing, shared as one instance.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
