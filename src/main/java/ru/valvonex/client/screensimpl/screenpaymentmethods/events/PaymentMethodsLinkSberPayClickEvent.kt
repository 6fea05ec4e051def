package ru.valvonex.client.screensimpl.screenpaymentmethods.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Клик по кнопке привязки SberPay
 */

class PaymentMethodsLinkSberPayClickEvent : ScreenEvent()
