/*
 * A single shared, fieldless no-argument callback for callers needing one.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal object NoOpCallback : () -> Unit {
    override fun invoke() { /* Does nothing. */ }
}
