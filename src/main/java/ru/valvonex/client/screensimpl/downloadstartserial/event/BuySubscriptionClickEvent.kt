/*
 * A screen event with no data that signals a buy-subscription click.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.event

import ru.valvonex.client.arch.event.ScreenEvent

class BuySubscriptionClickEvent : ScreenEvent()
