/*
 * Empty ScreenEvent subclass: its type alone identifies the event, and it carries no data.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkPaymentMethodResultButtonClickEvent : ScreenEvent()
