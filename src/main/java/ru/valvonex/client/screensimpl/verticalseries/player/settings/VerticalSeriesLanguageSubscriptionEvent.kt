/*
 * Carries the subscription id the navigation interactor opens a landing with.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

data class VerticalSeriesLanguageSubscriptionEvent(
    val subscriptionId: Int
)
