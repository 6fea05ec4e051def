/*
 * Screen event with no data, marking a primary button click.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribeTrimSubscriptionTimePrimaryButtonClickEvent : ScreenEvent()
