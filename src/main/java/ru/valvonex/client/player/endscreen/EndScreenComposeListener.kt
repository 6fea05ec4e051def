/*
 * Callback that the paywall controller places in the paywall init data.
 */
package ru.valvonex.client.player.endscreen

interface EndScreenComposeListener {
    fun onStartPaywallFlow()
}
