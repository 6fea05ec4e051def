/*
 * Tells the prolongation prompt whether to send users to subscriptions or support.
 */
package ru.valvonex.client.screensimpl.chat.interactor.deleteaccount

enum class ProlongationNavigationType {
    SUBSCRIPTION,
    SUPPORT,
}
