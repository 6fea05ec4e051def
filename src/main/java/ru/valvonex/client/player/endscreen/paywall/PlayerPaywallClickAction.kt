/*
 * Wraps a callback in an object that forwards each call to it.
 */
package ru.valvonex.client.player.endscreen.paywall

internal class PlayerPaywallClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
