/*
 * Pairs two optional image strings, both null by default.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.Immutable

/**
 * Lets Compose skip recomposition when an equal instance arrives.
 */
@Immutable
data class PaywallBackground (
    val backgroundImage: String? = null,
    val posterImage: String? = null
)
