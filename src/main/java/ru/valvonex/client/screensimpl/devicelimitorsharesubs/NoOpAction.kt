/*
 * Provides a shared zero-argument callback whose invocation does nothing.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
