/*
 * Marks a press of the renew-result popup's main button as a screen event.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class SubscriptionRenewResultButtonClickEvent : ScreenEvent()
