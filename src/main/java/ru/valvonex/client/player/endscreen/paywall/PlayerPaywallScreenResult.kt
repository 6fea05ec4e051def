/*
 * Carries the outcome of a paywall screen as four separate flags, all false by default.
 */
package ru.valvonex.client.player.endscreen.paywall

data class PlayerPaywallScreenResult(
    val isSuccess: Boolean = false,
    val isClose: Boolean = false,
    val isDismiss: Boolean = false,
    val isBack: Boolean = false,
)
