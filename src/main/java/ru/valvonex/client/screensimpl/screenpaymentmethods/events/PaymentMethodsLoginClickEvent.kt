/*
 * Carries no data; the event's type alone marks a login click.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.events

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentMethodsLoginClickEvent : ScreenEvent()
