/*
 * Carries no data; its type alone signals the primary-button click.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentContentResultPrimaryButtonClickEvent : ScreenEvent()
