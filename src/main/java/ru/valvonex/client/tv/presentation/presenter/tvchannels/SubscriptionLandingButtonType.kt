/*
 * Tells showSubscriptionLanding which button opened the landing: the main one or any other.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

enum class SubscriptionLandingButtonType {
    MAIN,
    OTHER
}
