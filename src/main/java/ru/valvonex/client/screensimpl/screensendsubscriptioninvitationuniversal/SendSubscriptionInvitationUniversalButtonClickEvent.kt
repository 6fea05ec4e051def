package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationuniversal

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Payload-free event; the presenter matches it by class, logs a click and closes the screen.
 */
class SendSubscriptionInvitationUniversalButtonClickEvent : ScreenEvent()
