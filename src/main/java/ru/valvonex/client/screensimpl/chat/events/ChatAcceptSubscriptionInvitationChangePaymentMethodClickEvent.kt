package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The change-payment-method button of the accept-subscription-invitation chat was clicked.
 */
class ChatAcceptSubscriptionInvitationChangePaymentMethodClickEvent : ScreenEvent()
