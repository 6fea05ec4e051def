package ru.valvonex.models.billing

/** Knows how many subscriptions the current user has active. */
interface ISubscriptionProvider {
    fun getActiveSubscriptionCount(): Int
}
