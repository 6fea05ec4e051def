/*
 * Screen event with an optional, mutable subscription id, null by default.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.event

import ru.valvonex.client.arch.event.ScreenEvent

class GoToSubscriptionEvent(var subscriptionId: Int? = null) : ScreenEvent()
