/*
 * A screen event with no data, fired for a primary button click.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkPaymentMethodResultPrimaryButtonClickEvent : ScreenEvent()
