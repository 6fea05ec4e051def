/*
 * An empty ScreenEvent subclass, so only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentSubscriptionResultPrimaryButtonClickEvent : ScreenEvent()
